/*
 * Hint dialog with only a protected constructor and no behavior of its own.
 */
package com.evmeto.pdf.dialog;

import com.evmeto.pdf.app.base.dialog.AppDialog;

public class FirstASRLanguageHintDialog extends AppDialog {


    protected FirstASRLanguageHintDialog() {
        super(null);
    }
}
