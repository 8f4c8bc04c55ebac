package com.evmeto.pdf.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import app.log.AppUtils;
import app.ui.widget.SwitchRoundRectAnimatorListener;
import app.ui.widget.SwitchRoundRectClickListener;

/**
 * Switch drawn as rounded rectangles: the track takes the off or on colour set by setColors and a
 * white knob slides across when the checked state changes. Toggling and the slide are SwitchButton's.
 */
public class SwitchRoundRectButton extends SwitchButton {
    public int roundRectRadio = AppUtils.dpToPx(5);

    public SwitchRoundRectButton(Context context) {
        this(context, null);
    }

    public SwitchRoundRectButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchRoundRectButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        animator.removeAllUpdateListeners();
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
