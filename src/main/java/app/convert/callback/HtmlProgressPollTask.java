/*
 * Runnable that HtmlProgressCallback posts while progress is below 100; it queries progress again
 * with that callback's task id.
 */
package app.convert.callback;

import com.evmeto.pdf.app.importExternalAudio.PdfToHtmlActivity;

/**
 * HTML进度轮询
 **/
public class HtmlProgressPollTask implements Runnable {
    public final HtmlProgressCallback callback;

    public HtmlProgressPollTask(HtmlProgressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        PdfToHtmlActivity.queryProgress(callback.activity, callback.taskId);
    }
}
