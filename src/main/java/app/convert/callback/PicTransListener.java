/*
 * Reacts to the confirm dialog before converting: cancel finishes the activity, and a result runs
 * prepareConvert and then startConvert, in that order.
 */
package app.convert.callback;

import com.evmeto.pdf.app.importExternalAudio.PdfToPicTransActivity;

import app.pdf.main.widget.dialog.ResultCallback;

/**
 * PDF转图片监听
 **/
public class PicTransListener implements ResultCallback {
    public final PdfToPicTransActivity activity;

    public PicTransListener(PdfToPicTransActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(Object complexId) {
        activity.finishAndRecord();
    }

    @Override
    public void onResult(Object complexId) {
        PdfToPicTransActivity.prepareConvert(activity);
        PdfToPicTransActivity.startConvert(activity);
    }

}
