/*
 * Writes the activity's current progress, followed by a percent sign, into the download progress
 * text; the download callback's error path posts it with a one-second delay.
 */
package app.convert.callback;

import com.evmeto.pdf.app.importExternalAudio.PdfToHtmlActivity;

public class ProgressTextUpdater2 implements Runnable {
    public final DownloadCallback callback;

    public ProgressTextUpdater2(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        PdfToHtmlActivity.getBinding(callback.activity).downloadProgressText.setText(PdfToHtmlActivity.getProgress(callback.activity) + "%");
    }
}
