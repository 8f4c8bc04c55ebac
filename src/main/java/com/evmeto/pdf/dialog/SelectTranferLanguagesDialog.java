/*
 * Deprecated dialog shell whose only constructor hands Dialog a null context.
 */
package com.evmeto.pdf.dialog;

import android.app.Dialog;

/**
 * 语言选择
 */
@Deprecated
public class SelectTranferLanguagesDialog extends Dialog {

  protected SelectTranferLanguagesDialog() {
    super(null);

  }
}
