package com.evmeto.pdf.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.xunda.pdf.tool.R;

import app.log.AppUtils;
import app.ui.widget.SwitchRoundRectAnimatorListener;
import app.ui.widget.SwitchRoundRectClickListener;

/**
 * Switch drawn as rounded rectangles: the track takes the off or on colour set by setColors and a
 * white knob slides across when the checked state changes.
 */
public class SwitchRoundRectButton extends CompoundButton {
    public int offColor = AppUtils.getColor(R.color.color_DCDDE3);
    public int onColor = AppUtils.getColor(R.color.color_3A4AFB);
    public int roundRectRadio = AppUtils.dpToPx(5);
    public Paint paint;
    public RectF rectF = new RectF();
    public ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    public ValueAnimator animator;
    public int knobPadding = AppUtils.dpToPx(2);

    public SwitchRoundRectButton(Context context) {
        this(context, null);
    }

    public SwitchRoundRectButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchRoundRectButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(200);
        animator.addUpdateListener(new SwitchRoundRectAnimatorListener(this));
        setOnClickListener(new SwitchRoundRectClickListener(this));
    }

    public void setRoundRectRadio(int radius) {
        roundRectRadio = radius;
        invalidate();
    }

    public void setColors(int offColor, int onColor) {
        this.offColor = offColor;
        this.onColor = onColor;
        invalidate();
    }

    /**
     * The click listener does the toggling, so CompoundButton's own toggle on click is skipped and
     * one click changes the state once.
     */
    @Override
    public boolean performClick() {
        return callOnClick();
    }

    @Override
    public void setChecked(boolean checked) {
        float from = knobPosition();
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        // CompoundButton's constructor may call this before the animator exists.
        if (animator != null && changed) {
            animator.cancel();
            animator.setFloatValues(from, checked ? 1f : 0f);
            animator.start();
        }
    }

    /**
     * 0 is fully off, 1 fully on; in between while the knob slides.
     */
    public final float knobPosition() {
        if (animator != null && animator.isRunning()) {
            return (Float) animator.getAnimatedValue();
        }
        return isChecked() ? 1f : 0f;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(AppUtils.dpToPx(40), widthMeasureSpec),
                resolveSize(AppUtils.dpToPx(22), heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        float position = knobPosition();
        int width = getWidth();
        int height = getHeight();
        paint.setColor((Integer) argbEvaluator.evaluate(position, offColor, onColor));
        rectF.set(0, 0, width, height);
        canvas.drawRoundRect(rectF, roundRectRadio, roundRectRadio, paint);

        // The knob is a square of the inner height that slides from the left to the right end.
        float knobSize = height - knobPadding * 2;
        float left = knobPadding + (width - knobPadding * 2 - knobSize) * position;
        float knobRadius = Math.max(0, roundRectRadio - knobPadding);
        paint.setColor(Color.WHITE);
        rectF.set(left, knobPadding, left + knobSize, knobPadding + knobSize);
        canvas.drawRoundRect(rectF, knobRadius, knobRadius, paint);
    }
}
