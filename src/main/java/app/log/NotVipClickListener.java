/*
 * Handles the remind dialog's non-VIP button: it dismisses the dialog first, then calls
 * callback.onFailed.
 */
package app.log;

import android.app.Dialog;
import android.view.View;

import app.file.audio.AudioImportCallback;

public final class NotVipClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final AudioImportCallback callback;

    public NotVipClickListener(Dialog dialog, AudioImportCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        callback.onFailed();
    }
}
