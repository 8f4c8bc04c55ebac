/*
 * Modal loading indicator with a changeable hint text. Touches outside the window do not close it.
 */
package com.evmeto.pdf.dialog;

import android.content.Context;
import android.widget.TextView;

import com.evmeto.pdf.app.base.dialog.AppDialog;
import com.xunda.pdf.tool.R;

public class LoadingDialog extends AppDialog {

    public final TextView hintView;

    public LoadingDialog(Context context) {
        super(context, R.style.common_dialog);
        this.setContentView(R.layout.dialog_loading);
        // hintView is looked up once from the inflated layout and reused by setHintText.
        hintView = this.findViewById(R.id.tv_laoding_hint);

        this.setCanceledOnTouchOutside(false);
    }

    public void setHintText(String hintText) {
        hintView.setText(hintText);
    }
}
