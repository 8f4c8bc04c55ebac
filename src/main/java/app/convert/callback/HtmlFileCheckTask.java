/*
 * Runnable that queries progress again for the task held by a HtmlProgressCallback; that callback
 * posts it two seconds later when progress reaches 100 but no files exist yet.
 */
package app.convert.callback;

import com.evmeto.pdf.app.importExternalAudio.PdfToHtmlActivity;

/**
 * 文件检查任务
 **/
public class HtmlFileCheckTask implements Runnable {
    public final HtmlProgressCallback callback;

    public HtmlFileCheckTask(HtmlProgressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        PdfToHtmlActivity.queryProgress(callback.activity, callback.taskId);
    }
}
