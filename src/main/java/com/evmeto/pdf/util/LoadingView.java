package com.evmeto.pdf.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A spinning progress indicator shown as a dialog in the given theme; outside touches do not close
 * it.
 */
public class LoadingView extends Dialog {

    public LoadingView(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
    }
}
