package app.convert.callback;

import com.evmeto.pdf.app.importExternalAudio.CompleteTransActivity;

import app.databinding.listener.ResultCallback;

public class CompleteTransTaskListener implements ResultCallback {
    public final CompleteTransActivity activity;

    public CompleteTransTaskListener(CompleteTransActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTaskStarted(Object data) {
        // The presenter is set up before the trans task is requested; a failure closes the screen.
        activity.runInitPresenter();
        activity.runRequestTransTask();
    }

    @Override
    public void onTaskFailed(Object data) {
        activity.finishAndRecord();
    }
}
