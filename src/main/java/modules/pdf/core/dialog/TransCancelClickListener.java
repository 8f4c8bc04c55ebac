package modules.pdf.core.dialog;

import android.view.View;

import com.evmeto.pdf.dialog.PdfTransDialog;

/**
 * The cancel row of the conversion sheet: closes the sheet without a choice.
 */
public class TransCancelClickListener implements View.OnClickListener {
    public final PdfTransDialog dialog;

    public TransCancelClickListener(PdfTransDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
