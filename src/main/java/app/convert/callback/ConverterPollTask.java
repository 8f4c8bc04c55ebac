/*
 * Runs the delayed check of a conversion task by calling callUploadFile with whatever task id the
 * activity holds at the moment it runs.
 */
package app.convert.callback;

public class ConverterPollTask implements Runnable {
    public final ConverterCallback callback;

    public ConverterPollTask(ConverterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.callUploadFile(callback.activity.task_id);
    }
}
