/*
 * Listener for downloading the PDF-to-image zip. On success it stores the file as the activity's
 * result file and records it through RecogManager; PicTransEntityCallback then updates the entity
 * and shows the result. Each progress value is sent to the UI one second later through
 * PicProgressUpdater.
 */
package app.convert.callback;

import android.util.Log;

import com.evmeto.pdf.app.importExternalAudio.PdfToPicTransActivity;

import java.io.File;

import app.log.AppUtils;
import app.log.DownloadManager;

/**
 * 文件下载回调
 **/
public class PicDownloadCallback implements DownloadManager.DownloadListener {
    public final PdfToPicTransActivity activity;

    public PicDownloadCallback(PdfToPicTransActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(File extFile) {
        PdfToPicTransActivity.setResultFile(activity, extFile);
        // The activity's convert type is mapped through AppUtils.getConvertType before the file is
        // recorded under its name.
        PdfToPicTransActivity.getRecogManager(activity).recordFile(extFile.getName(), AppUtils.getConvertType(PdfToPicTransActivity.getConvertType(activity)), new PicTransEntityCallback(this));
    }

    @Override
    public void onError(Exception e) {
        Log.v(PdfToPicTransActivity.getFailLogTag(activity), "下载失败");
        // Also reached when onSuccess throws; only a failed download (no result file yet) is reported.
        if (PdfToPicTransActivity.getResultFile(activity) == null) {
            PdfToPicTransActivity.getHandler(activity).sendEmptyMessage(400);
        }
    }

    @Override
    public void onProgress(int p) {
        Log.v(PdfToPicTransActivity.getProgressLogTag(activity), "下载进度" + p);
        // Each event posts its own runnable with its value captured, 1000 ms later; for example,
        // 30 shows "30%" a second after it arrives.
        PdfToPicTransActivity.getHandler(activity).postDelayed(new PicProgressUpdater(this, p), 1000);
    }

}
