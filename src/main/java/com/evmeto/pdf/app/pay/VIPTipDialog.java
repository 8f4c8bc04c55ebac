/*
 * A Dialog subclass whose only constructor is protected and passes null to Dialog.
 */
package com.evmeto.pdf.app.pay;

import android.app.Dialog;

public class VIPTipDialog extends Dialog {
    protected VIPTipDialog() {
        super(null);
    }
}
