/*
 * Reports download results for DownLoadActivity. Errors send message code 200 to the activity's
 * handler and successes send 100, while progress is only logged. On success a RecogManager is
 * started. If it holds a recognizer, that recognizer's results are saved on the shared scheduled
 * executor under the file's name plus .zip. Without one, the manager's listener, if set, is handed
 * a RecogEntity instead.
 */
package app.download.ui;

import android.util.Log;

import app.log.DownloadManager;
import app.recog.RecogManager;
import app.recog.SaveRecordRunnable;
import app.speech.SpeechRecorder;
import app.thread.ThreadPoolManager;

import com.evmeto.pdf.aliRecord.entity.RecogEntity;
import com.evmeto.pdf.app.moreFunctions.DownLoadActivity;

import java.io.File;
import java.util.List;

public class DownloadCallback implements DownloadManager.DownloadListener{
    private final DownLoadActivity activity;
    public DownloadCallback(DownLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Exception e) {
        Log.v("onDownloadFailed===", "onDownloadFailed====");
        DownLoadActivity.getHandler(activity).sendEmptyMessage(200);
    }

    @Override
    public void onProgress(int progress) {
        Log.v("progress===", progress + "");
    }

    @Override
    public void onSuccess(File file) {
        Log.v("onDownloadSuccess===", "onDownloadSuccess");
        RecogManager recogManager = new RecogManager(activity);
        recogManager.start();

        // The suffix is always appended, so a file named report is saved as report.zip, and a.zip
        // becomes a.zip.zip.
        String fileName = file.getName()+".zip";

        SpeechRecorder recognizer = recogManager.recognizer;
        // Results are read right after start(), so this branch depends on whatever the recognizer
        // holds at that moment.
        if (recognizer != null){
            List<String> results = recognizer.getResults();
            ThreadPoolManager.getInstance().scheduledExecutor.execute(new SaveRecordRunnable(recogManager, fileName, results,1));
        }else {
            RecogEntity entity = new RecogEntity(9,false);

            RecogManager.RecogListener listener = recogManager.listener;
            if (null != listener){
                listener.onRecogEntity(entity);
            }
        }
        // Sent after either branch, so the success toast shows whether or not results were saved.
        DownLoadActivity.getHandler(activity).sendEmptyMessage(100);
    }
}
