/*
 * Handles the result of an import started for a given file path on the transfer screen. When
 * loading succeeds it opens the web-page activity with argument 0; when it fails it chooses a
 * conversion screen from the activity's flag and hands over the stored path and the flag as
 * extras.
 */
package app.convert.callback;

import android.content.Intent;

import com.evmeto.pdf.app.h5.H5Activity;
import com.evmeto.pdf.app.importExternalAudio.CompleteTransActivity;
import com.evmeto.pdf.app.importExternalAudio.PdfToHtmlActivity;
import com.evmeto.pdf.app.importExternalAudio.PdfToPicTransActivity;
import com.evmeto.pdf.app.importExternalAudio.TransFileActivity;

import app.file.audio.AudioImportCallback;

public class OpenPdfToHtmlListener implements AudioImportCallback {
    public final String filePath;
    public final TransFileActivity activity;

    public OpenPdfToHtmlListener(TransFileActivity activity, String file_path) {
        this.activity = activity;
        this.filePath = file_path;
    }

    @Override
    public void onLoaded() {
        H5Activity.start(activity, 0);
    }

    @Override
    public void onFailed() {
        Intent intent;
        // "pdfToHtml" leads to the HTML conversion screen, "pdfToPic" to the picture conversion
        // screen, and every other flag to the completion screen.
        if (TransFileActivity.getFlag(activity).equals("pdfToHtml")) {
            intent = new Intent(activity, PdfToHtmlActivity.class);
        } else if (TransFileActivity.getFlag(activity).equals("pdfToPic")) {
            intent = new Intent(activity, PdfToPicTransActivity.class);
        } else {
            intent = new Intent(activity, CompleteTransActivity.class);
        }
        // The path is the one given to the constructor, sent under "file_path", with the flag
        // under "file_type".
        intent.putExtra("file_path", filePath);
        intent.putExtra("file_type", TransFileActivity.getFlag(activity));
        activity.startActivity(intent);
    }
}
