/*
 * Runnable that queries progress again with a PicProgressCallback's task id; that callback posts
 * it when progress is 100 but no files exist yet.
 */
package app.convert.callback;

import com.evmeto.pdf.app.importExternalAudio.PdfToPicTransActivity;

/**
 * PDF转图片文件检查任务
 **/
public class PicFileCheckTask implements Runnable {
    public final PicProgressCallback callback;

    public PicFileCheckTask(PicProgressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        PdfToPicTransActivity.queryProgress(callback.activity, callback.taskId);
    }
}
