/*
 * Relays the outcome of a dialog to the conversion activity: a confirmed result prepares and then
 * starts the conversion, while a cancel closes the activity through its recording finish.
 */
package app.convert.callback;

import com.evmeto.pdf.app.importExternalAudio.PdfToHtmlActivity;

import app.pdf.main.widget.dialog.ResultCallback;

public class ConvertStateCallback implements ResultCallback {
    public final PdfToHtmlActivity activity;

    public ConvertStateCallback(PdfToHtmlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        // Preparation runs before the conversion starts; the data argument is ignored in both
        // callbacks.
        PdfToHtmlActivity.prepareConvert(activity);
        PdfToHtmlActivity.startConvert(activity);
    }

    @Override
    public void onCancel(Object data) {
        activity.finishAndRecord();
    }
}
