package modules.pdf.core.dialog;

import android.view.View;

import com.evmeto.pdf.dialog.ReminderDialog;

/**
 * The cancel button of a reminder dialog: closes it without telling the listener.
 */
public class ReminderCancelClickListener implements View.OnClickListener {
    public final ReminderDialog dialog;

    public ReminderCancelClickListener(ReminderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
