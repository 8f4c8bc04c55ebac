/*
 * Runnable posted by HtmlTaskCallback once a task exists; it reads the task id from the activity
 * when it runs and starts the first progress query.
 */
package app.convert.callback;

import com.evmeto.pdf.app.importExternalAudio.PdfToHtmlActivity;

/**
 * HTML轮询任务
 **/
public class HtmlPollTask implements Runnable {
    public final HtmlTaskCallback callback;

    public HtmlPollTask(HtmlTaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        PdfToHtmlActivity.queryProgress(callback.activity, PdfToHtmlActivity.getTaskId(callback.activity));
    }
}
