package app.recog;

import com.evmeto.pdf.app.cutAndPlay.CutPlayerActivity;

import app.pdf.main.widget.dialog.ResultCallback;

/**
 * The answer to "退出编辑?" on the cut page: confirming closes the page, cancelling keeps it.
 */
public class ExitConfirmListener implements ResultCallback {
    public final CutPlayerActivity activity;

    public ExitConfirmListener(CutPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object object) {
        activity.finish();
    }

    @Override
    public void onCancel(Object object) {
    }
}
