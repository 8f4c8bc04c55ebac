/*
 * Runnable that PicProgressCallback posts while progress is below 100; it queries again with that
 * callback's task id.
 */
package app.convert.callback;

import com.evmeto.pdf.app.importExternalAudio.PdfToPicTransActivity;

/**
 * PDF转图片进度任务
 **/
public class PicProgressPollTask implements Runnable {
    public final PicProgressCallback callback;

    public PicProgressPollTask(PicProgressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        PdfToPicTransActivity.queryProgress(callback.activity, callback.taskId);
    }
}
