/*
 * Delayed Runnable that CompleteTransTaskCallback posts after it stores a new task id. It calls
 * runStartUpload with the activity's current task id rather than a file path.
 */
package app.convert.callback;

import com.evmeto.pdf.app.importExternalAudio.CompleteTransActivity;

public class CompleteTransPollTask implements Runnable {
    public final CompleteTransTaskCallback taskCallback;

    public CompleteTransPollTask(CompleteTransTaskCallback taskCallback) {
        this.taskCallback = taskCallback;
    }

    @Override
    public void run() {
        CompleteTransActivity.runStartUpload(taskCallback.activity, CompleteTransActivity.getTaskId(taskCallback.activity));
    }
}
