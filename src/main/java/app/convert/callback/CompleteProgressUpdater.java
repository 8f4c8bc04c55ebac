/*
 * Shows one reported download percentage on the completion screen. CompleteDownloadCallback posts
 * one of these for each progress report, delayed by one second.
 */
package app.convert.callback;

public class CompleteProgressUpdater implements Runnable {
    public final CompleteDownloadCallback callback;
    public final int progress;

    public CompleteProgressUpdater(CompleteDownloadCallback callback, int progress) {
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public void run() {
        // Example: a progress of 37 shows "37%".
        callback.activity.binding.percentText.setText(progress + "%");
    }
}
