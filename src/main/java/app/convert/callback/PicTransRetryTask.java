/*
 * Delayed Runnable that PicTransStatusCallback posts when progress is 100 but filecount is 0. It
 * calls callUploadFile with that callback's activity and filePath.
 */
package app.convert.callback;

import com.evmeto.pdf.app.importExternalAudio.PicTransActivity;

public class PicTransRetryTask implements Runnable {
    public final PicTransStatusCallback statusCallback;

    public PicTransRetryTask(PicTransStatusCallback statusCallback) {
        this.statusCallback = statusCallback;
    }

    @Override
    public void run() {
        PicTransActivity.callUploadFile(statusCallback.activity, statusCallback.filePath);
    }
}
