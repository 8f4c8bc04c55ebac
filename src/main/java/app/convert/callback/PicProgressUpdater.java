/*
 * Runnable that writes one captured download percentage, such as "45%", into the download progress
 * label; PicDownloadCallback posts one for each progress event.
 */
package app.convert.callback;

import com.evmeto.pdf.app.importExternalAudio.PdfToPicTransActivity;

/**
 * 进度更新执行器
 **/
public class PicProgressUpdater implements Runnable {
    public final PicDownloadCallback callback;
    public final int progress;

    public PicProgressUpdater(PicDownloadCallback callback, int progress) {
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public void run() {
        PdfToPicTransActivity.getBinding(callback.activity).downloadProgress.setText(progress + "%");
    }
}
