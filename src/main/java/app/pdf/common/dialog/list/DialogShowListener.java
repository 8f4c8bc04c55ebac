package app.pdf.common.dialog.list;

import android.content.DialogInterface;

import com.evmeto.pdf.dialog.simple.SimpleRecyclerListDialog;

/**
 * Redraws the rows each time the list dialog is shown, so items set while it was hidden appear.
 */
public class DialogShowListener implements DialogInterface.OnShowListener {
    public final SimpleRecyclerListDialog dialog;

    public DialogShowListener(SimpleRecyclerListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface d) {
        SimpleListAdapter adapter = SimpleRecyclerListDialog.getAdapter(dialog);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
