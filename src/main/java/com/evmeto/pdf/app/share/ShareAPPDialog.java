/*
 * Share dialog whose cancel callback dismisses it, while the share-click callback has an empty
 * body.
 */
package com.evmeto.pdf.app.share;

import android.content.Context;
import android.view.View;

import app.pdf.common.dialog.shareapp.click.ShareAppClickListener;

public class ShareAPPDialog extends AppDialog implements ShareAppClickListener {
    public ShareAPPDialog(Context context) {
        super(context);
    }

    @Override
    public void canel(View view) {
        dismiss();
    }

    @Override
    public void onShareAppClick(View view) {
    }
}
