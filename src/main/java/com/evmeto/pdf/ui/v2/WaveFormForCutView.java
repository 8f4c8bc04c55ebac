/*
 * Draws a bar waveform of audio peaks between two draggable cut handles, shades what lies outside
 * the selection and marks the play position. setDataSource clears the data and starts a Timer task
 * and a pool task, each built with this view. waveData stays null until setAudioData stores the
 * peaks, stops the timer and redraws, and onDraw shows the loading icon while it is null.
 * onMeasure fixes mainWidth and the first right-handle position. onTouchEvent moves the handles
 * and reports each as (position - handleWidth) / mainWidth.
 */
package com.evmeto.pdf.ui.v2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.xunda.pdf.tool.R;

import app.log.AppUtils;
import app.thread.ThreadPoolManager;
import app.waveform.task.WaveFormAudioParseTask;
import app.waveform.task.WaveFormRotateTask;

import java.util.Timer;

/**
 * Waveform of a video's sound track with two cut handles outside the waveform. While the track is
 * decoded a loading icon turns in the middle. Handle and play positions are exchanged as fractions
 * of mainWidth, the width between the handles.
 */
public class WaveFormForCutView extends View {

    public short[] waveData;
    public int dataLength;
    /**
     * Largest sample among the first dataLength values; onDraw scales every bar against it.
     */
    public int maxPeak;

    public int lineWidth;
    public int barWidth;
    public int centerY;
    public Paint paint;
    public RectF rectF;
    public int viewWidth;
    public int viewHeight;
    public int mainWidth; // 两个把手之间的波形宽度
    public int leftPos; // 左边把手位置
    public int rightEnd; // 右边把手位置

    public int handleWidth;
    public Bitmap leftHandle;
    public Bitmap rightHandle;
    public Bitmap playerLine;
    public Bitmap loading;
    public int dragMode = 0;  //1 left 2 right
    public int lastTouchX = 0;
    public int touchSlop;
    /**
     * -1 keeps the play line hidden, since onDraw draws it only at handleWidth or beyond.
     */
    public int playerPos = -1;
    public WaveFormCutListener listener;

    public Timer rotateTimer;
    public int rotateAngle;

    public WaveFormForCutView(Context context) {
        super(context);
        init();
    }

    public WaveFormForCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WaveFormForCutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        lineWidth = AppUtils.dpToPx(1);
        barWidth = lineWidth;
        leftHandle = ((BitmapDrawable) AppUtils.getDrawable(R.drawable.ic_guanyu)).getBitmap();
        rightHandle = ((BitmapDrawable) AppUtils.getDrawable(R.drawable.ic_guanyu)).getBitmap();
        playerLine = ((BitmapDrawable) AppUtils.getDrawable(R.drawable.player_position_line)).getBitmap();
        loading = ((BitmapDrawable) AppUtils.getDrawable(R.drawable.loading01)).getBitmap();
        handleWidth = leftHandle.getWidth();
        // The start handle begins at the left end of the waveform, just right of the handle's own
        // width. handleWidth is the handle bitmap's width in pixels.
        leftPos = handleWidth;
        paint = new Paint();
        paint.setAntiAlias(true);
        rectF = new RectF();
        // Extra reach on either side of a handle that still counts as touching it.
        touchSlop = AppUtils.dpToPx(10);
    }

    public interface WaveFormCutListener {
        void onCutTouchUp();

        /**
         * type 1 is the start handle, 2 the end handle.
         */
        void onCutTouchDown(int type);

        void onStartPositionChanged(float startPoi);

        void onEndPositionChanged(float endPoi);
    }

    public void setListener(WaveFormCutListener listener) {
        this.listener = listener;
    }

    /**
     * Decodes the file's sound track off the main thread; the loading icon turns until
     * setAudioData arrives.
     */
    public void setDataSource(String path) {
        waveData = null;
        dataLength = 0;
        // Any previous timer is cancelled before a new one starts, so at most one timer drives the
        // icon. Its task runs at once and then every 50 ms.
        stopRotate();
        rotateTimer = new Timer();
        rotateTimer.schedule(new WaveFormRotateTask(this), 0, 50);
        ThreadPoolManager.getInstance().getFixedExecutor().execute(new WaveFormAudioParseTask(this, path));
    }

    public static int getRotateAngle(WaveFormForCutView view) {
        return view.rotateAngle;
    }

    public static void setRotateAngle(WaveFormForCutView view, int angle) {
        view.rotateAngle = angle;
    }

    /**
     * Called on the parse thread. Only the first length values of waveData are used.
     */
    public static void setAudioData(WaveFormForCutView view, short[] waveData, int length) {
        // Starting at 0 means negative samples never raise the peak. If no sample is positive,
        // maxPeak stays 0 and onDraw draws every bar at the minimum height.
        int max = 0;
        for (int i = 0; i < length; i++) {
            if (waveData[i] > max) {
                max = waveData[i];
            }
        }
        view.maxPeak = max;
        view.dataLength = length;
        view.waveData = waveData;
        view.stopRotate();
        // postInvalidate rather than invalidate, because this is documented to run on the parse
        // thread.
        view.postInvalidate();
    }

    public final void stopRotate() {
        if (rotateTimer != null) {
            rotateTimer.cancel();
            rotateTimer = null;
        }
    }

    /**
     * Puts the start handle back at the beginning; the end handle stays where it is.
     */
    public void resetSelection() {
        leftPos = handleWidth;
        postInvalidate();
    }

    /**
     * Playback went back to the selection start, so the play line goes there too.
     */
    public void reset() {
        playerPos = leftPos;
        postInvalidate();
    }

    /**
     * mediaProgress is a fraction, 0 to 1, of the whole track.
     */
    public void setPlayerPosition(float mediaProgress) {
        // The pixel position is the fraction of mainWidth plus handleWidth. With mainWidth 600,
        // handleWidth 30 and progress 0.25, the line goes to 180; onDraw then clamps it into the
        // selection.
        playerPos = (int) (mainWidth * mediaProgress + handleWidth);
        postInvalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        centerY = viewHeight / 2;
        // The waveform area is the full width less one handle width on each side: a 660 px view
        // with 30 px handles leaves 600.
        mainWidth = viewWidth - handleWidth * 2;
        // Set only on the first measure, so a dragged end survives re-measuring.
        if (rightEnd == 0) {
            rightEnd = viewWidth - handleWidth;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopRotate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int top = lineWidth;
        int bottom = viewHeight - lineWidth;

        //波形外框
        paint.setColor(AppUtils.getColor(R.color.color_3A4AFB));
        paint.setStrokeWidth(lineWidth);
        paint.setStyle(Paint.Style.STROKE);
        rectF.set(handleWidth, top, viewWidth - handleWidth, bottom);
        canvas.drawRect(rectF, paint);

        paint.setStyle(Paint.Style.FILL);
        if (waveData == null) {
            // 解析中：旋转的加载图标
            canvas.save();
            // Rotates the canvas around the view's centre so the icon turns in place; save and
            // restore keep the turn off everything drawn after it.
            canvas.rotate(rotateAngle, viewWidth / 2f, centerY);
            canvas.drawBitmap(loading, viewWidth / 2f - loading.getWidth() / 2f, centerY - loading.getHeight() / 2f, paint);
            canvas.restore();
        } else if (dataLength > 0 && mainWidth > 0) {
            // One bar per barWidth * 2 pixels; each bar shows the loudest peak of its share of the
            // track, scaled so the loudest peak of all fills the half height.
            int barCount = mainWidth / (barWidth * 2);
            // With mainWidth 600 and barWidth 2 there are 150 bars, and with 3000 samples bar 1
            // covers samples 20 to 39. maxAmp keeps the tallest bar two line widths inside the top
            // and bottom of the view.
            int maxAmp = centerY - lineWidth * 2;
            int x = handleWidth;
            for (int i = 0; i < barCount; i++) {
                // The long casts keep i * dataLength from overflowing int on long tracks.
                int from = (int) ((long) i * dataLength / barCount);
                // When there are fewer samples than bars, to is forced past from so each bar still
                // reads one sample. For example, 100 samples over 150 bars gives bar 0 the range 0
                // to 1.
                int to = Math.max((int) ((long) (i + 1) * dataLength / barCount), from + 1);
                int peak = 0;
                for (int j = from; j < to && j < dataLength; j++) {
                    if (waveData[j] > peak) {
                        peak = waveData[j];
                    }
                }
                int amp = maxPeak > 0 ? peak * maxAmp / maxPeak : 0;
                // A silent or zero-peak share still shows a bar lineWidth tall on each side of the
                // centre line.
                if (amp < lineWidth) {
                    amp = lineWidth;
                }
                rectF.set(x, centerY - amp, x + barWidth, centerY + amp);
                canvas.drawRect(rectF, paint);
                x += barWidth * 2;
            }
        }

        // 选区外的阴影
        paint.setColor(AppUtils.getColor(R.color.color_50646464));
        if (leftPos > handleWidth) {
            rectF.set(handleWidth, top, leftPos, bottom);
            canvas.drawRect(rectF, paint);
        }
        if (rightEnd < viewWidth - handleWidth) {
            rectF.set(rightEnd, top, viewWidth - handleWidth, bottom);
            canvas.drawRect(rectF, paint);
        }

        // Handles sit outside the selection: the left one ends at leftPos, the right one starts at
        // rightEnd.
        paint.setColor(AppUtils.getColor(R.color.color_1097FF));
        rectF.set(leftPos - handleWidth, 0, leftPos, viewHeight);
        canvas.drawBitmap(leftHandle, null, rectF, paint);
        rectF.set(rightEnd, 0, rightEnd + handleWidth, viewHeight);
        canvas.drawBitmap(rightHandle, null, rectF, paint);

        //播放位置
        if (playerPos >= handleWidth) {
            // The clamps write back into playerPos, so the line stays inside the selection and
            // keeps the clamped value until it is next set.
            if (playerPos > rightEnd) {
                playerPos = rightEnd;
            }
            if (playerPos < leftPos) {
                playerPos = leftPos;
            }
            paint.setColor(AppUtils.getColor(R.color.color_FFCF10));
            rectF.set(playerPos, top, playerPos + playerLine.getWidth(), bottom);
            canvas.drawBitmap(playerLine, null, rectF, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int touchX = (int) event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The left handle's zone runs from its bitmap's left edge minus touchSlop to
                // leftPos plus touchSlop, cut off at rightEnd. The right handle's zone runs from
                // rightEnd minus touchSlop, but not before leftPos, to its bitmap's right edge
                // plus touchSlop.
                int leftCutPosLeft = leftPos - handleWidth - touchSlop;
                int leftCutPosRight = leftPos + touchSlop > rightEnd ? rightEnd : leftPos + touchSlop;
                int rightCutPosLeft = rightEnd - touchSlop >= leftPos ? rightEnd - touchSlop : leftPos;
                int rightCutPosRight = rightEnd + handleWidth + touchSlop;
                // The start handle is tested first, so where the zones overlap, as when the
                // handles meet, a touch picks the start handle.
                if (touchX > leftCutPosLeft && touchX < leftCutPosRight) {
                    dragMode = 1;
                } else if (touchX > rightCutPosLeft && touchX < rightCutPosRight) {
                    dragMode = 2;
                } else {
                    dragMode = 0;
                }
                lastTouchX = touchX;
                if (dragMode != 0 && listener != null) {
                    listener.onCutTouchDown(dragMode);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == 1) {
                    // Moves by the finger's change since the last event, keeping the start between
                    // the waveform's left end and the end handle.
                    int newLeft = leftPos + touchX - lastTouchX;
                    leftPos = Math.min(Math.max(newLeft, handleWidth), rightEnd);
                    lastTouchX = touchX;
                    if (listener != null && mainWidth > 0) {
                        // With leftPos 180, handleWidth 30 and mainWidth 600, the listener gets
                        // 0.25. The mainWidth check avoids dividing by zero before the first
                        // measure.
                        listener.onStartPositionChanged((float) (leftPos - handleWidth) / mainWidth);
                    }
                    postInvalidate();
                } else if (dragMode == 2) {
                    int newRight = rightEnd + touchX - lastTouchX;
                    // The end is kept between the start handle and the waveform's right end, where
                    // it reports 1.
                    rightEnd = Math.max(Math.min(newRight, viewWidth - handleWidth), leftPos);
                    lastTouchX = touchX;
                    if (listener != null && mainWidth > 0) {
                        listener.onEndPositionChanged((float) (rightEnd - handleWidth) / mainWidth);
                    }
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragMode != 0 && listener != null) {
                    listener.onCutTouchUp();
                }
                // Clearing dragMode means later move events are ignored until a new press lands on
                // a handle.
                dragMode = 0;
                break;
            default:
                break;
        }
        // Returning true even when no handle is hit keeps the view receiving the rest of the
        // gesture.
        return true;
    }
}
