/*
 * Result handler for the dialog shown before converting. Accepting initialises the presenter and
 * then requests the conversion task; cancelling finishes the activity.
 */
package app.convert.callback;

import com.evmeto.pdf.app.importExternalAudio.CompleteTransActivity;

import app.pdf.main.widget.dialog.ResultCallback;

public class CompleteTransTaskListener implements ResultCallback {
    public final CompleteTransActivity activity;

    public CompleteTransTaskListener(CompleteTransActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        activity.runInitPresenter();
        activity.runRequestTransTask();
    }

    @Override
    public void onCancel(Object data) {
        activity.finishAndRecord();
    }
}
