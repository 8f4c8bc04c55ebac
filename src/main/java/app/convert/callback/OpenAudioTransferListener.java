/*
 * Handles the result of importing a local audio item from the transfer screen. When loading
 * succeeds it opens the web-page activity with argument 0; when it fails it picks a conversion
 * screen from the activity's flag and passes the audio's path and that flag as extras.
 */
package app.convert.callback;

import android.content.Intent;

import com.evmeto.pdf.app.h5.H5Activity;
import com.evmeto.pdf.app.importExternalAudio.CompleteTransActivity;
import com.evmeto.pdf.app.importExternalAudio.PdfToHtmlActivity;
import com.evmeto.pdf.app.importExternalAudio.PdfToPicTransActivity;
import com.evmeto.pdf.app.importExternalAudio.TransFileActivity;
import com.evmeto.pdf.bean.common.LocalAudio;

import app.file.audio.AudioImportCallback;

public class OpenAudioTransferListener implements AudioImportCallback {
    public final LocalAudio audio;
    public final TransFileActivity activity;

    public OpenAudioTransferListener(TransFileActivity activity, LocalAudio localAudio) {
        this.activity = activity;
        this.audio = localAudio;
    }

    @Override
    public void onLoaded() {
        H5Activity.start(activity, 0);

    }

    @Override
    public void onFailed() {
        Intent intent;

        // The flag "pdfToHtml" opens the HTML conversion screen, "pdfToPic" the picture conversion
        // screen, and any other value the completion screen.
        if (TransFileActivity.getFlag(activity).equals("pdfToHtml")) {
            intent = new Intent(activity, PdfToHtmlActivity.class);
        } else if (TransFileActivity.getFlag(activity).equals("pdfToPic")) {
            intent = new Intent(activity, PdfToPicTransActivity.class);
        } else {
            intent = new Intent(activity, CompleteTransActivity.class);
        }
        // The next screen reads the source under "file_path" and the flag under "file_type".
        intent.putExtra("file_path", audio.path);
        intent.putExtra("file_type", TransFileActivity.getFlag(activity));
        activity.startActivity(intent);
    }
}
