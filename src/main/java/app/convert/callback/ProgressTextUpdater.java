/*
 * Shows one download percentage from PicDownloadCallback2 on the picture conversion screen, posted
 * one second after the report; a progress of 80 shows "80%".
 */
package app.convert.callback;

public class ProgressTextUpdater implements Runnable {
    public final PicDownloadCallback2 callback;
    public final int progress;

    public ProgressTextUpdater(PicDownloadCallback2 callback, int progress) {
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public void run() {
        callback.activity.binding.percentText.setText(progress + "%");
    }
}
