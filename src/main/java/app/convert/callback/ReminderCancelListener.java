/*
 * When the reminder dialog is confirmed, the dialog is cancelled first and then the HTML activity
 * is finished through finishAndRecord.
 */
package app.convert.callback;

import com.evmeto.pdf.app.importExternalAudio.PdfToHtmlActivity;
import com.evmeto.pdf.dialog.ReminderDialog;

import reader.pdf.core.widget.dialog.ConfirmListener;

/**
 * 提醒取消监听
 **/
public class ReminderCancelListener implements ConfirmListener {
    public final PdfToHtmlActivity activity;
    public final ReminderDialog dialog;

    public ReminderCancelListener(PdfToHtmlActivity activity, ReminderDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        dialog.cancel();
        activity.finishAndRecord();
    }

}
