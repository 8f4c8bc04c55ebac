/*
 * Download listener for the picture conversion result. On success it shows the file and unzips it
 * into PdfDownload on external storage. It then sends 101 for the result screen and records each
 * extracted file with type 7. Each progress report is shown one second later through
 * ProgressTextUpdater.
 */
package app.convert.callback;

import android.os.Environment;
import android.util.Log;

import com.evmeto.pdf.app.importExternalAudio.PicTransActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.log.AppUtils;
import app.log.DownloadManager;

public class PicDownloadCallback2 implements DownloadManager.DownloadListener {
    public final PicTransActivity activity;

    public PicDownloadCallback2(PicTransActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Exception e) {
        Log.v(activity.TAG, "下载失败");
        // Also reached when onSuccess throws or its unzip fails; only a failed download (onSuccess
        // never ran) is reported.
        if (activity.files == null) {
            activity.handler.sendEmptyMessage(400);
        }
    }

    @Override
    public void onSuccess(File file) {
        Log.d(activity.TAG, "下载成功");
        // echoFile receives the downloaded archive itself, before it is unzipped.
        activity.echoFile(file);
        // This is set before unzipping, so files is no longer null when onError runs from the
        // catch below; a failed unzip therefore sends no 400.
        activity.files = new ArrayList();
        try {
            activity.files = AppUtils.unzip(file, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "PdfDownload");
        } catch (IOException e) {
            e.printStackTrace();
            onError(e);
            return;
        }
        // Message 101 switches to the result screen; it is sent only when unzipping succeeded.
        activity.handler.sendEmptyMessage(101);
        for (int i = 0; i < activity.files.size(); i++) {
            // Each extracted file is recorded by name, and PicFileCompleteListener stores the
            // entity that gets saved.
            activity.taskRunner.recordFile(activity.files.get(i).getName(), 7, new PicFileCompleteListener(PicDownloadCallback2.this));
        }
        Log.d(activity.TAG, activity.outputFile.getAbsolutePath() + "---downFile.getAbsolutePath");
    }

    @Override
    public void onProgress(int progress) {
        Log.v(activity.TAG, "下载进度" + progress);
        // Each report gets its own updater holding its own value.
        activity.handler.postDelayed(new ProgressTextUpdater(PicDownloadCallback2.this, progress), 1000);
    }
}
