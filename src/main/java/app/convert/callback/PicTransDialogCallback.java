/*
 * Handles the confirm button of a ReminderDialog on PicTransActivity. It cancels the dialog and
 * then ends the screen through finishAndRecord, the same steps CompleteTransDialogCallback takes.
 */
package app.convert.callback;

import com.evmeto.pdf.app.importExternalAudio.PicTransActivity;
import com.evmeto.pdf.dialog.ReminderDialog;

import reader.pdf.core.widget.dialog.ConfirmListener;

public class PicTransDialogCallback implements ConfirmListener {
    public final PicTransActivity activity;
    public final ReminderDialog dialog;

    public PicTransDialogCallback(PicTransActivity activity, ReminderDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        dialog.cancel();
        activity.finishAndRecord();
    }
}
