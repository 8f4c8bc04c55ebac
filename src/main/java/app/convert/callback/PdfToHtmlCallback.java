/*
 * Forwards a FileEntity saved by RecogManager to PdfToHtmlActivity.handleSavedFile. It uses the
 * activity held by the wrapped DownloadCallback rather than storing an activity of its own.
 */
package app.convert.callback;

import com.evmeto.pdf.app.importExternalAudio.PdfToHtmlActivity;
import com.evmeto.pdf.db.entity.FileEntity;

import app.recog.RecogManager;

public class PdfToHtmlCallback implements RecogManager.FileSavedCallback {
    public final DownloadCallback downloadCallback;

    public PdfToHtmlCallback(DownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    @Override
    public void onFileSaved(FileEntity item) {
        PdfToHtmlActivity.handleSavedFile(downloadCallback.activity, item);
    }
}
