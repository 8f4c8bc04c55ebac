/*
 * Share dialog whose four share-target handlers are empty. Only the dismiss click does anything,
 * and it closes the dialog.
 */
package com.evmeto.pdf.dialog.share;

import android.content.Context;
import android.view.View;

import com.evmeto.pdf.app.base.dialog.AppDialog;

import app.pdf.common.dialog.share.ShareForMeClickListener;

public class ShareForMeDialog extends AppDialog  implements ShareForMeClickListener {
    /**
     * The share-target callbacks intentionally leave the dialog open and report nothing.
     */
    @Override
    public void onWeChatClick(View view) {
    }

    @Override
    public void onQqClick(View view) {

    }

    @Override
    public void onWeiboClick(View view) {

    }

    @Override
    public void onCopyLinkClick(View view) {

    }

    @Override
    public void onDismissClick(View view) {
        dismiss();
    }

    /**
     * Callable only from subclasses or this package.
     */
    protected ShareForMeDialog(Context context) {
        super(context);
    }
}
