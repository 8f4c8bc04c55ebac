/*
 * Runnable that tells a FileCopyTask's ActionCallback about a failed copy by calling onNegative,
 * doing nothing when the task has no callback.
 */
package app.log;

import app.callback.ActionCallback;

/**
 * 错误的Runnable
 */
public class OnErrorRunnable implements Runnable {
    public final FileCopyTask fileCopyTask;

    public OnErrorRunnable(FileCopyTask fileCopyTask) {
        this.fileCopyTask = fileCopyTask;
    }

    @Override
    public void run() {
        ActionCallback listener = fileCopyTask.listener;
        if (listener != null) {
            listener.onNegative();
        }
    }
}
