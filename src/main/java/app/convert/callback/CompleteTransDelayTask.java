/*
 * Delayed Runnable that CompleteTransStatusCallback posts when progress is 100 but filecount is 0.
 * It reruns runStartUpload with that callback's activity and filePath.
 */
package app.convert.callback;

import com.evmeto.pdf.app.importExternalAudio.CompleteTransActivity;

public class CompleteTransDelayTask implements Runnable {
    public final CompleteTransStatusCallback statusCallback;

    public CompleteTransDelayTask(CompleteTransStatusCallback statusCallback) {
        this.statusCallback = statusCallback;
    }

    @Override
    public void run() {
        CompleteTransActivity.runStartUpload(statusCallback.activity, statusCallback.filePath);
    }
}
