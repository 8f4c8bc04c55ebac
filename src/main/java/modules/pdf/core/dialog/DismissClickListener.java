package modules.pdf.core.dialog;

import android.view.View;

import com.evmeto.pdf.dialog.NormalListViewSelectDialog;

/**
 * The cancel row of the list sheet: closes it without a choice.
 */
public class DismissClickListener implements View.OnClickListener {
    public final NormalListViewSelectDialog dialog;

    public DismissClickListener(NormalListViewSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
