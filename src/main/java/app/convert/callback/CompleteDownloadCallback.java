package app.convert.callback;

import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.evmeto.pdf.app.importExternalAudio.CompleteTransActivity;
import com.evmeto.pdf.db.dao.FileDao;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.log.AppUtils;
import app.log.DownloadManager;

public class CompleteDownloadCallback implements DownloadManager.DownloadListener {
    public final CompleteTransActivity activity;

    public CompleteDownloadCallback(CompleteTransActivity activity) {
        this.activity = activity;
    }

    @Override // DownloadManager.DownloadListener
    public void onError(Exception e) {
        Log.v(activity.TAG, "下载失败");
        // Also reached when onSuccess throws after the result was shown; only a failed download
        // (no result file yet) is reported.
        if (activity.resultFile == null) {
            activity.handler.sendEmptyMessage(400);
        }
    }

    @Override // DownloadManager.DownloadListener
    public void onSuccess(File file) {
        Log.d("onDownloadSuccess--", "onDownloadSuccess");
        // Runs on the download thread: the view is changed on the main thread.
        activity.runOnUiThread(() -> activity.binding.convertPercentText.setVisibility(View.GONE));
        activity.resultFile = file;
        // An empty list is set first; a failed unzip is reported as a failed conversion.
        activity.fileList = new ArrayList<>();
        try {
            activity.fileList = AppUtils.unzip(file, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "PdfDownload");
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("downFile==", e.toString());
            activity.handler.sendEmptyMessage(400);
            return;
        }
        // Message 101 switches to the result screen; it is sent only when unzipping succeeded.
        activity.handler.sendEmptyMessage(101);
        for (int i = 0; i < activity.fileList.size(); i++) {
            // The convert type here comes from the activity's file type, not a fixed value.
            activity.presenter.recordFile(activity.fileList.get(i).getName(), AppUtils.getConvertType(activity.fileType), new CompleteTransFileListener(CompleteDownloadCallback.this));
        }
        // Needs at least one unpacked file; with an empty list get(0) throws
        // IndexOutOfBoundsException.
        activity.fileEntity.setFilePath(activity.fileList.get(0).getName());
        FileDao.updateEntity(activity.fileEntity);
    }

    @Override // DownloadManager.DownloadListener
    public void onProgress(int progress) {
        Log.v(activity.TAG, "下载进度" + progress);
        // Each progress value is shown one second after it arrives.
        activity.handler.postDelayed(new CompleteProgressUpdater(CompleteDownloadCallback.this, progress), 1000);
    }
}
