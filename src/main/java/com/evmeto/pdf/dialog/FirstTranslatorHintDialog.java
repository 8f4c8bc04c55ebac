/*
 * Declares show and dismiss callbacks for the dialog, but both bodies are empty, so receiving
 * either event does nothing.
 */
package com.evmeto.pdf.dialog;

import android.content.DialogInterface;

import com.evmeto.pdf.app.base.dialog.AppDialog;

public class FirstTranslatorHintDialog extends AppDialog implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener {
    protected FirstTranslatorHintDialog() {
        super(null);
    }

    @Override
    public void onShow(DialogInterface dialog) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
