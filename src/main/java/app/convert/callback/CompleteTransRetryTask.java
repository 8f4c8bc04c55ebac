/*
 * Delayed Runnable that CompleteTransStatusCallback posts while progress is below 100. Like
 * CompleteTransDelayTask, it reruns runStartUpload with that callback's activity and filePath.
 */
package app.convert.callback;

import com.evmeto.pdf.app.importExternalAudio.CompleteTransActivity;

public class CompleteTransRetryTask implements Runnable {
    public final CompleteTransStatusCallback statusCallback;

    public CompleteTransRetryTask(CompleteTransStatusCallback statusCallback) {
        this.statusCallback = statusCallback;
    }

    @Override
    public void run() {
        CompleteTransActivity.runStartUpload(statusCallback.activity, statusCallback.filePath);
    }
}
