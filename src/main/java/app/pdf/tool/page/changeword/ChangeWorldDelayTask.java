package app.pdf.tool.page.changeword;

import android.widget.EditText;

import com.evmeto.pdf.app.changeWorld.ChangeWorldActivity;

/**
 * Gives the text box the focus a moment after the page is built, with the cursor after the last
 * character.
 */
public class ChangeWorldDelayTask implements Runnable {
    public final ChangeWorldActivity activity;

    public ChangeWorldDelayTask(ChangeWorldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        EditText content = ChangeWorldActivity.getBinding(activity).etContent;
        content.requestFocus();
        content.setSelection(content.getText().length());
    }
}
