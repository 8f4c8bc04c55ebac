/*
 * Dialog type with only a protected constructor and no behavior of its own.
 */
package com.evmeto.pdf.dialog;

import com.evmeto.pdf.app.base.dialog.AppDialog;

public class LoadingResultDialog extends AppDialog {

    protected LoadingResultDialog() {
        super(null);
    }
}
