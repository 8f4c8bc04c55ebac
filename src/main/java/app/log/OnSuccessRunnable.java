/*
 * Runnable that tells a FileCopyTask's ActionCallback about a finished copy by calling onPositive,
 * doing nothing when the task has no callback.
 */
package app.log;

import app.callback.ActionCallback;

/**
 * 成功的Runnable调用监听的方法
 */
public class OnSuccessRunnable implements Runnable {

    public final FileCopyTask fileCopyTask;

    public OnSuccessRunnable(FileCopyTask fileCopyTask) {
        this.fileCopyTask = fileCopyTask;
    }

    @Override
    public void run() {
        ActionCallback listener = fileCopyTask.listener;
        if (listener != null) {
            listener.onPositive();
        }
    }
}
