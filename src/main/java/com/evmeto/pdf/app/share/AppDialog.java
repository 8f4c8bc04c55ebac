/*
 * Dialog base whose protected constructor limits creation to subclasses and same-package code.
 */
package com.evmeto.pdf.app.share;

import android.app.Dialog;
import android.content.Context;

public class AppDialog extends Dialog{
    protected AppDialog(Context context) {
        super(context);
    }
}
