/*
 * Progress dialog for long tasks, showing a continuously spinning icon, a percentage and an
 * optional introduction text. Callers push updates through setProgress. A back-key release
 * notifies the HideListener when the cancelable field is true. Touches outside the dialog do not
 * cancel it.
 */
package com.evmeto.pdf.dialog.loading;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmeto.pdf.app.base.dialog.AppDialog;
import com.xunda.pdf.tool.R;

public class FfmpegLoadingDialog extends AppDialog implements DialogInterface.OnKeyListener {
    public final TextView introduceView;
    public final TextView progressView;
    public final ImageView progressIcon;
    /**
     * Introduction text is read on each setProgress call, so changing it shows nothing until the
     * next progress update.
     */
    public String introduction;
    /**
     * This public field only gates the HideListener callback. It is separate from
     * Dialog.setCancelable.
     */
    public boolean cancelable = true;
    public HideListener listener;


    public FfmpegLoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_ffmpeg_loading);
        setCanceledOnTouchOutside(false);
        introduceView = findViewById(R.id.tv_introduce);
        progressView = findViewById(R.id.tv_current_progress);
        progressIcon = findViewById(R.id.iv_progress);
        // Pivots at half the icon's width and height, so the icon spins around its own center.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // One full turn takes 3000 ms. A repeat count of -1 means it repeats forever, restarting
        // at 0 degrees each time.
        rotateAnimation.setDuration(3000);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        progressIcon.setAnimation(rotateAnimation);
        // The animation starts as soon as the dialog is built, not when it is shown.
        progressIcon.startAnimation(progressIcon.getAnimation());
        setOnKeyListener(this);
    }

    public void setProgress(int progress) {
        // Only the upper bound is clamped. For example, 150 shows "100%", while -5 passes through
        // as "-5%".
        if (progress > 100) {
            progress = 100;
        }
        progressView.setText(progress + "%");
        // An empty or null introduction leaves the previous text in place.
        if (!TextUtils.isEmpty(introduction)) {
            introduceView.setText(introduction);
        }
    }

    public void setHideListener(HideListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only ACTION_UP is checked, so one back press notifies the listener once rather than on
        // both down and up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (cancelable && listener != null) {
                listener.hide();
            }
        }
        // Returning false leaves the event unconsumed, so the dialog's normal back handling still
        // runs after the listener.
        return false;
    }

    public interface HideListener {
        void hide();
    }
}
