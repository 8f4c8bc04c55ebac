/*
 * A plain Dialog whose protected constructor only passes on the context.
 */
package com.evmeto.pdf.app.importExternalAudio;

import android.app.Dialog;
import android.content.Context;

public class CancelOrOkDialog extends Dialog {
    protected CancelOrOkDialog(Context context) {
        super(context);
    }
}
