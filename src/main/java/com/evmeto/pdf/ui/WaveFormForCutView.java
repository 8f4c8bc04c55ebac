/*
 * Draws a waveform of bars inside a frame between two draggable cut handles. Areas outside the cut
 * are shaded, and a playback-position line is drawn. onMeasure derives the geometry and default
 * cut positions, and setDuration seeds placeholder bars once a width is known. addWaveSample feeds
 * amplitudes into a sliding window. leftCutPos, rightCutPos and playerPos are x coordinates in
 * view pixels, and the frame spans handleWidth to handleWidth + wfWidth. Touch drags move one
 * handle at a time, clamped so the left cut never passes the right. Positions reach
 * CutPositionListener as offsets from the frame's left edge.
 */
package com.evmeto.pdf.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.xunda.pdf.tool.R;

import app.ui.widget.WaveFormRunnable;
import app.log.AppUtils;

import java.util.LinkedList;

public class WaveFormForCutView extends View {

    public int wfColor = AppUtils.getColor(R.color.color_3A4AFB);

    /**
     * Exposed only through the static accessors below. It is not read elsewhere in this class.
     */
    public long delayTime = 100;
    public boolean running;
    public int centreY;

    public long duration;
    public int viewWidth;
    public int wfWidth;

    public Paint paint;
    public Paint barPaint;

    /**
     * A value of 0 means unset, and onMeasure then places the cut on the matching edge of the
     * frame.
     */
    public int leftCutPos;
    public int rightCutPos;

    public Bitmap leftHandle;
    public Bitmap rightHandle;
    /**
     * Replaced in the constructor, and again on each draw, by the left handle bitmap's width.
     */
    public int handleWidth = AppUtils.dpToPx(10);
    public int dragMode;  //1 left 2 right
    public int lastTouchX;         // 上次的触摸点X坐标
    public int touchSlop;
    public CutPositionListener listener;
    public int strokeWidth;
    public int barWidth;
    public int spacing;
    public int height;
    /**
     * Nothing is drawn while this is at or below handleWidth, so 0 hides the line.
     */
    public int playerPos;

    public Bitmap playerLine;

    // 创建一个LinkedList来存储数据
    public volatile LinkedList<Integer> data = new LinkedList<>();

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        Log.d("WaveFormForCutView", "widthSize:"+widthSize+"  heightSize:"+heightSize);

        // Bar amplitudes are half-heights drawn symmetrically around this line.
        centreY = heightSize / 2;

        viewWidth = widthSize;
        height = heightSize;
        // For example, a 1000 px wide view with 30 px handles leaves a 940 px frame.
        wfWidth = viewWidth - handleWidth * 2;

        if (leftCutPos == 0) {
            leftCutPos = handleWidth;
        }

        if (rightCutPos == 0) {
            rightCutPos = handleWidth + wfWidth;
        }

        // If setDuration ran before the first measure, it returned early because viewWidth was 0.
        // Calling it again here generates the placeholder bars now that wfWidth is known.
        if (duration > 0) {
            setDuration(duration);
        }


        postInvalidate();
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d("WaveFormForCutView", "onSizeChanged w:"+w+"  h:"+h);
    }

    public void setDuration(long duration) {
        this.duration = duration;
        if (viewWidth == 0) {
            return;
        }

        // The bar count fills the frame at one bar per barWidth + spacing. With wfWidth 940 and 3
        // px bars and gaps, that is 940 / 6 + 1 = 157 bars. Random heights in [0, centreY -
        // barWidth) are added only when no data exists yet.
        final int drawCount = wfWidth / (barWidth + spacing) + 1;
        if (data.size() == 0) {
            for (int i = 0; i < drawCount; i++) {
                data.add((int) (Math.random() * (centreY - barWidth)));
            }
        }

        postInvalidate();
    }

    /**
     * The pos arguments are pixel offsets from the frame's left edge, from 0 to wfWidth, not
     * fractions or times.
     */
    public interface CutPositionListener {
        void onCutHandlePressed();

        void onLeftCutChanged(int pos);

        void onRightCutChanged(int pos);
    }

    public WaveFormForCutView(Context context) {
        this(context, null, 0);
    }

    public WaveFormForCutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Bar width, gap and frame stroke all start at 1 dp. The 10 dp default for handleWidth is
     * overwritten by the handle bitmap's width, so all later geometry follows that image.
     */
    public WaveFormForCutView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        new WaveFormRunnable(this);


        dragMode = 0;
        lastTouchX = 0;

        barWidth = AppUtils.dpToPx(1);
        strokeWidth = barWidth;

        spacing = barWidth;

        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setColor(wfColor);
        barPaint.setStyle(Paint.Style.FILL);

        paint = new Paint();

        leftHandle = ((BitmapDrawable) AppUtils.getDrawable(R.drawable.ic_guanyu)).getBitmap();
        rightHandle = ((BitmapDrawable) AppUtils.getDrawable(R.drawable.ic_guanyu)).getBitmap();
        playerLine = ((BitmapDrawable) AppUtils.getDrawable(R.drawable.player_position_line)).getBitmap();

        handleWidth = leftHandle.getWidth();

        touchSlop = AppUtils.dpToPx(10);

    }

    /**
     * Resets the selection to the whole frame. It reports 0 and wfWidth to the listener and
     * redraws.
     */
    public void notifyCutChanged() {
        leftCutPos = handleWidth;
        rightCutPos = handleWidth + wfWidth;

        if (listener != null) {
            listener.onLeftCutChanged(leftCutPos - handleWidth);
        }

        if (listener != null) {
            listener.onRightCutChanged(rightCutPos - handleWidth);
        }

        postInvalidate();
    }

    public int getCentreY() {
        return centreY;
    }
    /**
     * Returns the width of the frame between the handles, not the full view width.
     */
    public int getViewWidth() {
        return wfWidth;
    }

    public void reset() {

    }

    public int newWfData;

    public void setNewWfData(int newWfData) {
        this.newWfData = newWfData;
    }

    public static boolean isRunning(WaveFormForCutView wv) {
        return wv.running;
    }

    public static int getNewWfData(WaveFormForCutView wv) {
        return wv.newWfData;
    }

    public static long getDelayTime(WaveFormForCutView wv) {
        return wv.delayTime;
    }

    /**
     * Stores the value and hands it back unchanged.
     */
    public static int setNewWfDataOf(WaveFormForCutView wv, int newWfData) {
        wv.newWfData = newWfData;
        return newWfData;
    }

    public static void addWaveSample(WaveFormForCutView wv, int newWaveSample) {
        // Works as a sliding window. Once the bars are wider than viewWidth - handleWidth - 10,
        // each new sample pushes out the oldest. For example, with viewWidth 1000, handleWidth 30
        // and a 6 px step, 161 bars occupy 966 px, which is more than 960, so the size stays
        // fixed. Before the first measure, viewWidth is 0 and every sample is appended.
        if (wv.viewWidth > 0 && (wv.barWidth + wv.spacing) * wv.data.size() > wv.viewWidth - wv.handleWidth - 10) {
            wv.data.removeFirst();
            wv.data.addLast(newWaveSample);
        } else {
            wv.data.addLast(newWaveSample);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Layers are painted back to front: frame, bars, shading, handles, then the player line.
        paint.setColor(AppUtils.getColor(R.color.color_3A4AFB));
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);

        canvas.drawRect(new RectF(handleWidth, 0, handleWidth + wfWidth, height), paint);
        int x = handleWidth;
        for (int i = 0; i < data.size(); i++) {
            Integer amp = data.get(i);
            // Zero amplitudes are raised to barWidth so silent stretches still show a small bar.
            if (amp == 0) {
                amp = barWidth;
            }
            int right = x + barWidth;
            int top = centreY - amp;
            int bottom = centreY + amp;
            // Keeps bars inside the view with a barWidth margin. With height 100, centreY 50,
            // barWidth 3 and amp 60, top goes from -10 to 3 and bottom from 110 to 97.
            if (top < barWidth) {
                top = barWidth;
            }
            if (bottom > height - barWidth) {
                bottom = height - barWidth;
            }
            canvas.drawRect(new RectF(x, top, right, bottom), barPaint);
            x += barWidth + spacing;
        }

        paint.setStyle(Paint.Style.FILL);

        // 绘制左边的阴影区域
        paint.setColor(AppUtils.getColor(R.color.color_50646464));
        if (leftCutPos > 0) {
            // Shades from the frame's left edge to the left cut. When the cut sits at handleWidth,
            // the rectangle has zero width.
            canvas.drawRect(new RectF(handleWidth, 0, leftCutPos, height), paint);
        }

        // 绘制右边的阴影区域
        if (rightCutPos < viewWidth - handleWidth) {
            // Shading is drawn only when the right cut has moved inward from the frame's right
            // edge.
            canvas.drawRect(new RectF(rightCutPos, 0, viewWidth - handleWidth, height), paint);
        }

        // handleWidth is reread here so the handle rectangles below match the bitmap.
        handleWidth = leftHandle.getWidth();
        paint.setColor(AppUtils.getColor(R.color.color_3A4AFB));
        // The left handle sits just left of leftCutPos and the right handle just right of
        // rightCutPos, so neither covers the selected range.
        canvas.drawBitmap(leftHandle, null, new RectF(leftCutPos - handleWidth, 0, leftCutPos, height), paint);
        canvas.drawBitmap(rightHandle, null, new RectF(rightCutPos, 0, rightCutPos + handleWidth, height), paint);

        if (playerPos > handleWidth) {
            // The position is clamped into the cut range, and the clamped value is stored back
            // into playerPos.
            if (playerPos > rightCutPos) {
                playerPos = rightCutPos;
            }
            if (playerPos < leftCutPos) {
                playerPos = leftCutPos;
            }

            paint.setColor(AppUtils.getColor(R.color.color_FFCF10));
            canvas.drawBitmap(playerLine, null, new RectF(playerPos, 0, playerPos + playerLine.getWidth(), height), paint);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int touchX = (int) event.getX();
        int touchY = (int) event.getY();
        action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Hit zones reach touchSlop beyond each handle, but the inner edges stop at the
                // other cut. The left zone is tested first, so where the two overlap, the left
                // handle wins. For example, with leftCutPos 100, handleWidth 30 and slop 10, the
                // left zone spans x 60 to 110, exclusive.
                int leftCutPosLeft = leftCutPos - handleWidth - touchSlop;
                int leftCutPosRight = leftCutPos + touchSlop > rightCutPos ? rightCutPos : leftCutPos + touchSlop;
                int rightCutPosLeft = rightCutPos - touchSlop >= leftCutPos ? rightCutPos - touchSlop : leftCutPos;
                int rightCutPosRight = rightCutPos + handleWidth + touchSlop;

                if (touchX > leftCutPosLeft && touchX < leftCutPosRight) {
                    dragMode = 1;
                    lastTouchX = touchX;
                    if (listener != null) {
                        listener.onCutHandlePressed();
                    }
                } else if (touchX > rightCutPosLeft && touchX < rightCutPosRight) {
                    dragMode = 2;
                    lastTouchX = touchX;
                    if (listener != null) {
                        listener.onCutHandlePressed();
                    }
                } else {
                    dragMode = 0;
                }
                break;
            case MotionEvent.ACTION_UP:
                dragMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == 1) {
                    // Moves by the finger's delta since the last event, then clamps into
                    // [handleWidth, rightCutPos]. For example, leftCutPos 100, lastTouchX 120 and
                    // touchX 90 give 70.
                    int newLeftCutPos = leftCutPos + touchX - lastTouchX;
                    leftCutPos = (newLeftCutPos < handleWidth ? handleWidth : newLeftCutPos) > rightCutPos ? rightCutPos : (newLeftCutPos < handleWidth ? handleWidth : newLeftCutPos);
                    lastTouchX = touchX;

                    if (listener != null) {
                        listener.onLeftCutChanged(leftCutPos - handleWidth);
                    }

                    postInvalidate();
                } else if (dragMode == 2) {
                    // The same delta move for the right cut, clamped into [leftCutPos, viewWidth -
                    // handleWidth].
                    int newRightCutPos = rightCutPos + (touchX - lastTouchX);
                    rightCutPos = (newRightCutPos > viewWidth - handleWidth ? viewWidth - handleWidth : newRightCutPos) < leftCutPos ? leftCutPos : (newRightCutPos > viewWidth - handleWidth ? viewWidth - handleWidth : newRightCutPos);
                    lastTouchX = touchX;

                    if (listener != null) {
                        listener.onRightCutChanged(rightCutPos - handleWidth);
                    }
                    postInvalidate();
                }
                break;
            default:
                break;
        }
        // Returns true for every action so the view keeps receiving move and up events after any
        // down.
        return true;
    }

    public void setCutPositionListener(CutPositionListener listener) {
        this.listener = listener;
    }

    public void setPlayerPosition(int pos) {

        // Maps a time to an x coordinate. The multiplication is done in long to avoid int
        // overflow. pos and duration must use the same unit, and duration must be nonzero or the
        // long division throws. For example, pos 30000, wfWidth 940, duration 60000 and
        // handleWidth 30 give 470 + 30 = 500.
        playerPos = (int) (((long) pos * wfWidth) / duration) + handleWidth;
        postInvalidate();
    }
}
