/*
 * Runnable posted by PicTaskCallback after task creation; it reads the task id stored on the
 * activity when it runs and starts progress polling.
 */
package app.convert.callback;

import com.evmeto.pdf.app.importExternalAudio.PdfToPicTransActivity;

/**
 * PDF 转图片轮询任务
 **/
public class PicPollTask implements Runnable {
    public final PicTaskCallback callback;

    public PicPollTask(PicTaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        PdfToPicTransActivity.queryProgress(callback.activity, PdfToPicTransActivity.getTaskId(callback.activity));
    }
}
