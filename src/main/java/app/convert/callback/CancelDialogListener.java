/*
 * Confirm handler for the reminder dialog on the PDF-to-picture screen: confirming closes the
 * dialog and then finishes the activity through finishAndRecord.
 */
package app.convert.callback;

import com.evmeto.pdf.app.importExternalAudio.PdfToPicTransActivity;
import com.evmeto.pdf.dialog.ReminderDialog;

import reader.pdf.core.widget.dialog.ConfirmListener;

public class CancelDialogListener implements ConfirmListener {
    public final PdfToPicTransActivity activity;
    public final ReminderDialog dialog;

    public CancelDialogListener(PdfToPicTransActivity activity, ReminderDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        // The dialog is cancelled first, so it is closed before the activity is finished.
        dialog.cancel();
        activity.finishAndRecord();
    }
}
