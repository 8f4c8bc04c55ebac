package modules.pdf.core.dialog;

import android.view.View;

import com.evmeto.pdf.dialog.ReminderDialog;

import reader.pdf.core.widget.dialog.ConfirmListener;

/**
 * The confirm button of a reminder dialog: tells the listener set at click time, which closes the
 * dialog itself; with no listener the dialog just closes.
 */
public class ReminderConfirmClickListener implements View.OnClickListener {
    public final ReminderDialog dialog;

    public ReminderConfirmClickListener(ReminderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ConfirmListener listener = ReminderDialog.getListener(dialog);
        if (listener != null) {
            listener.onConfirm();
        } else {
            dialog.dismiss();
        }
    }
}
