/*
 * Button that fills a rounded bar from left to right to show download progress while running is
 * set, then reverts to a framed background. setStartProgress begins a run at minProgress, and
 * setProgress updates the value and redraws. onDraw maps progress onto the measured width and
 * stops the run when progress reaches maxProgress or leaves the range. Sizes come from onMeasure,
 * so drawing depends on a prior measure pass.
 */
package com.evmeto.pdf.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.xunda.pdf.tool.R;

import app.log.AppUtils;
import app.log.DimenUtils;

public class DownloadProgressButton extends AppCompatButton {

    public GradientDrawable borderDrawable;
    public GradientDrawable progressDrawable;

    /**
     * Progress is read relative to minProgress..maxProgress; values outside that range end the run
     * on the next draw.
     */
    public int progress;
    public int minProgress;
    public int maxProgress = 100;

    public float strokeWidth = 1;

    public int cornerRadius = DimenUtils.dimenInDp(R.dimen.dp_5);
    /**
     * Taken from the measure spec sizes in onMeasure, not from the final layout size.
     */
    public int width;
    public int height;
    public boolean running;

    public DownloadProgressButton(Context context) {
        this(context, null);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderDrawable = new GradientDrawable();
        borderDrawable.setStroke(1, context.getResources().getColor(R.color.color_3A4AFB));
        borderDrawable.setColor(context.getResources().getColor(R.color.white));
        borderDrawable.setCornerRadius(cornerRadius);

        progressDrawable = new GradientDrawable();
        progressDrawable.setColor(context.getResources().getColor(R.color.color_9EA6FB));
        progressDrawable.setCornerRadius(cornerRadius * 2);
        running = false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!running) {
            super.onDraw(canvas);
            return;
        }
        if (progress < minProgress || progress > maxProgress) {
            running = false;
            setBackgroundDrawable(AppUtils.getDrawable(R.drawable.shape_frame_dark_blue1));
            super.onDraw(canvas);
            return;
        }
        // Example: min 0, max 100 and progress 50 on a 200-pixel-wide button give percent 0.5 and
        // a right edge of 100 - strokeWidth = 99.
        float percent = (float) (progress - minProgress) / (float) (maxProgress - minProgress);
        int right = (int) (width * percent - strokeWidth);
        int bottom = (int) (height - strokeWidth);
        // while the bar is narrower than its rounded corners, shrink its height as well
        if (width * percent < cornerRadius * 2) {
            // Example with cornerRadius 10 and a bar 10 wide: rateSize 20/10 = 2, xRate 10/2 = 5,
            // yRate 3, so bottom becomes 15 instead of height - strokeWidth.
            float rateSize = (cornerRadius * 2 / (width * percent));
            float xRate = cornerRadius / rateSize;
            float yRate = rateSize + 1.0F;
            float mathRate = xRate * yRate;
            bottom = (int) (mathRate);
        }
        // Bounds only change once the bar is wider than cornerRadius; below that the drawable
        // keeps its previous bounds.
        if (width * percent > cornerRadius) {
            progressDrawable.setBounds(2, 2, right, bottom);
        }

        progressDrawable.draw(canvas);
        // Reaching maxProgress ends the run, so later setProgress calls are ignored until
        // setStartProgress(true).
        if (progress == maxProgress) {
            setBackgroundDrawable(AppUtils.getDrawable(R.drawable.shape_frame_dark_blue1));
            running = false;
        }
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);

        progressDrawable.setCornerRadius(cornerRadius * 2);
        borderDrawable.setCornerRadius(cornerRadius);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setMinProgress(int minProgress) {
        this.minProgress = minProgress;
    }

    /**
     * Ignored unless a run is active.
     */
    public void setProgress(int progress) {
        if (running) {
            this.progress = progress;
            setBackgroundDrawable(AppUtils.getDrawable(R.drawable.shape_frame_dark_blue1));
            invalidate();
        }
    }

    public void setStartProgress(boolean running) {
        this.running = running;
        this.progress = minProgress;
        invalidate();
    }

}
