/*
 * Confirmation dialog whose layout is supplied by the caller and whose title shows the given
 * reminder text. Cancel and confirm taps go to separate listener objects built with this dialog.
 */
package com.evmeto.pdf.dialog;

import android.content.Context;
import android.widget.TextView;

import com.evmeto.pdf.app.base.dialog.AppDialog;
import com.xunda.pdf.tool.R;

import modules.pdf.core.dialog.ReminderCancelClickListener;
import modules.pdf.core.dialog.ReminderConfirmClickListener;
import reader.pdf.core.widget.dialog.ConfirmListener;

public class ReminderDialog extends AppDialog {

    public ConfirmListener listener;

    /**
     * layoutResID must contain TextViews with ids cancel, sure and tv_title. If one is missing,
     * findViewById returns null and the constructor fails.
     */
    public ReminderDialog(Context context, int layoutResID, String reminder) {
        super(context, R.style.common_dialog);
        this.setContentView(layoutResID);
        TextView cancelView = (TextView) this.findViewById(R.id.cancel);
        TextView sureView = (TextView) this.findViewById(R.id.sure);
        TextView tvTitle = (TextView) this.findViewById(R.id.tv_title);

        cancelView.setOnClickListener(new ReminderCancelClickListener(this));
        sureView.setOnClickListener(new ReminderConfirmClickListener(this));

        tvTitle.setText(reminder);

        this.setCanceledOnTouchOutside(false);
    }

    /**
     * Returns null until setListener is called.
     */
    public static ConfirmListener getListener(ReminderDialog dialog) {
        return dialog.listener;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }
}
