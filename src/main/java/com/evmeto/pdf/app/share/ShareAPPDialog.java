package com.evmeto.pdf.app.share;

import android.view.View;

import app.shared.core.widget.share.listener.ShareAppClickListener;

/**
 * Cancel clicks dismiss the dialog; share clicks do nothing here.
 */
public class ShareAPPDialog extends AppDialog implements ShareAppClickListener {
    @Override
    public void canel(View view) {
        dismiss();
    }

    @Override
    public void onShare(View view) {
    }
}
