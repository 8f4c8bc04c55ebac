/*
 * Receives download events for the converted file. On success it stores the file on the activity,
 * records it with the converter, sends 101 to show the finished screen and saves the file name
 * into the database entity. On error it schedules a progress-text refresh and sends 400 only while
 * no result file is stored. Progress is only logged.
 */
package app.convert.callback;

import android.util.Log;

import com.evmeto.pdf.app.importExternalAudio.PdfToHtmlActivity;
import com.evmeto.pdf.db.dao.FileDao;

import app.log.AppUtils;
import app.log.DownloadManager;

import java.io.File;

//文件下载的回调
public class DownloadCallback implements DownloadManager.DownloadListener {
    public final PdfToHtmlActivity activity;

    public DownloadCallback(PdfToHtmlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
        Log.v(PdfToHtmlActivity.getTag(activity), "下载进度" + progress);
    }

    @Override
    public void onSuccess(File file) {
        // The result file must be set first, because message 101 and the entity update below both
        // read it back from the activity.
        PdfToHtmlActivity.setResultFile(activity, file);
        // The activity's conversion type is mapped through AppUtils before recording, and the
        // recording reports back through a callback that holds this object.
        PdfToHtmlActivity.getConverter(activity).recordFile(file.getName(), AppUtils.getConvertType(PdfToHtmlActivity.getConvertType(activity)),
                new PdfToHtmlCallback(this));
        //101：转换完成
        PdfToHtmlActivity.getHandler(activity).sendEmptyMessage(101);
        // Only the file's name, not its full path, is stored in the entity's path field before the
        // entity is saved.
        PdfToHtmlActivity.getFileEntity(activity).setFilePath(PdfToHtmlActivity.getResultFile(activity).getName());
        FileDao.updateEntity(PdfToHtmlActivity.getFileEntity(activity));
    }

    @Override
    public void onError(Exception e) {
        Log.v(PdfToHtmlActivity.getLogTag(activity), "下载失败");
        // The progress text is refreshed after one second. Also reached when onSuccess throws; only
        // a failed download (no result file yet) is reported, with 400.
        PdfToHtmlActivity.getHandler(activity).postDelayed(new ProgressTextUpdater2(this), 1000);
        if (PdfToHtmlActivity.getResultFile(activity) == null) {
            PdfToHtmlActivity.getHandler(activity).sendEmptyMessage(400);
        }
    }
}
