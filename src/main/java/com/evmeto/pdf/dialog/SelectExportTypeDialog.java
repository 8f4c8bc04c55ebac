/*
 * Deprecated plain Dialog subclass with only a protected constructor.
 */
package com.evmeto.pdf.dialog;

import android.app.Dialog;

@Deprecated
public class SelectExportTypeDialog extends Dialog {
    protected SelectExportTypeDialog() {
        super(null);
    }
}
