/*
 * Result handler for the dialog shown before picture conversion. Accepting sets up the conversion
 * task and then uploads the files; cancelling finishes the activity.
 */
package app.convert.callback;

import com.evmeto.pdf.app.importExternalAudio.PicTransActivity;

import app.pdf.main.widget.dialog.ResultCallback;

public class PicTransTaskListener implements ResultCallback {
    public final PicTransActivity activity;

    public PicTransTaskListener(PicTransActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        activity.callInitConvertTask();
        activity.uploadFilesToServer();
    }

    @Override
    public void onCancel(Object data) {
        activity.finishAndRecord();
    }
}
