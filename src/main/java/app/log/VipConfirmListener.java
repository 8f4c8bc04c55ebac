package app.log;

import android.app.Dialog;
import android.view.View;

import app.pdf.common.util.DimenCallback;

/**
 * The confirm button of the VIP dialog: closes it, then tells the callback.
 */
public class VipConfirmListener implements View.OnClickListener {
    public final Dialog dialog;
    public final DimenCallback callback;

    public VipConfirmListener(Dialog dialog, DimenCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (callback != null) {
            callback.onDetermine(view);
        }
    }
}
