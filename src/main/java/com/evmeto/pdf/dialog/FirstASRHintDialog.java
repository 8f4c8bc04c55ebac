/*
 * Plays a Lottie animation while the dialog is shown and clears it on dismissal. Each step is
 * skipped when no animation view is set.
 */
package com.evmeto.pdf.dialog;

import android.content.DialogInterface;

import com.airbnb.lottie.LottieAnimationView;
import com.evmeto.pdf.app.base.dialog.AppDialog;

public class FirstASRHintDialog extends AppDialog implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener {
    public LottieAnimationView animationView;

    protected FirstASRHintDialog() {
        super(null);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // animationView is a public field that may never be assigned, hence the null checks.
        if (animationView != null) {
            animationView.playAnimation();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (animationView != null) {
            animationView.clearAnimation();
        }
    }
}
