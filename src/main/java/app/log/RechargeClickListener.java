/*
 * Handles the remind dialog's recharge button: it dismisses the dialog first, then calls
 * callback.onLoaded.
 */
package app.log;

import android.app.Dialog;
import android.view.View;

import app.file.audio.AudioImportCallback;

public final class RechargeClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final AudioImportCallback callback;

    public RechargeClickListener(Dialog dialog, AudioImportCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        callback.onLoaded();
    }
}
