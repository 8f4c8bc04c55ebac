package modules.pdf.core.dialog;

import android.view.View;

import com.evmeto.pdf.dialog.PdfTransDialog;

/**
 * The Word row of the conversion sheet: closes the sheet and hands the choice to the listener set
 * on it at click time.
 */
public class PdfToWordClickListener implements View.OnClickListener {
    public final PdfTransDialog dialog;

    public PdfToWordClickListener(PdfTransDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        PdfTransDialog.TransTypeListener listener = PdfTransDialog.getListener(dialog);
        if (listener != null) {
            listener.toWorld();
        }
    }
}
