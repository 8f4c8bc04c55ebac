package com.evmeto.pdf.ui.v2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.xunda.pdf.tool.R;

import app.log.AppUtils;

import java.util.LinkedList;

/**
 * Live waveform of the recording: each chunk of 16-bit PCM adds one bar on the right, and the
 * oldest bar drops off once the bars fill the width, so the wave scrolls.
 */
public class WaveFormView extends View {

    public final LinkedList<Integer> data = new LinkedList<>();
    public Paint barPaint;
    public RectF rectF = new RectF();
    public int barWidth;
    public int spacing;

    public WaveFormView(Context context) {
        this(context, null, 0);
    }

    public WaveFormView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveFormView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barWidth = AppUtils.dpToPx(1);
        spacing = barWidth;
        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setColor(AppUtils.getColor(R.color.color_3A4AFB));
        barPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * bytes is little-endian 16-bit PCM; its loudest sample, scaled to the half height, becomes the
     * new bar. Safe to call off the main thread.
     */
    public void setData(byte[] bytes) {
        int peak = 0;
        for (int i = 0; i + 1 < bytes.length; i += 2) {
            int sample = Math.abs((short) ((bytes[i] & 0xff) | (bytes[i + 1] << 8)));
            if (sample > peak) {
                peak = sample;
            }
        }
        int amp = peak * (getHeight() / 2) / 32768;
        synchronized (data) {
            data.addLast(amp);
            int maxBars = getWidth() / (barWidth + spacing) + 1;
            while (getWidth() > 0 && data.size() > maxBars) {
                data.removeFirst();
            }
        }
        postInvalidate();
    }

    public void clear() {
        synchronized (data) {
            data.clear();
        }
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int centreY = getHeight() / 2;
        synchronized (data) {
            // The newest bar is drawn at the right edge.
            int x = getWidth() - data.size() * (barWidth + spacing);
            for (Integer amp : data) {
                int half = Math.max(amp, barWidth);
                rectF.set(x, centreY - half, x + barWidth, centreY + half);
                canvas.drawRect(rectF, barPaint);
                x += barWidth + spacing;
            }
        }
    }
}
