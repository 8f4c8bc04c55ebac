/*
 * Dialog base class: the single-argument constructor applies the common_dialog style, and the
 * second constructor passes any given theme through.
 */
package com.evmeto.pdf.app.base.dialog;

import android.app.Dialog;
import android.content.Context;

import com.xunda.pdf.tool.R;

public class AppDialog extends Dialog {

    public AppDialog(Context context) {
        super(context, R.style.common_dialog);
    }

    public AppDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
