/*
 * Draws a placeholder waveform between two edge handles, with a play-position line and a draggable
 * split handle on top, and reports drags of that handle to a SplitProgressListener. Positions are
 * stored in pixels. setSplitPosition and setPlayerTimePosition take a fraction of the usable width
 * between the edges and convert it, and drags are reported back as the same kind of fraction.
 * onMeasure must run before these conversions give useful results, because usableWidth and centerY
 * are computed there. Bar heights are random values made on the first draw, not taken from the
 * audio.
 */
package com.evmeto.pdf.app.audio.split.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.xunda.pdf.tool.R;

import app.audio.split.listener.SplitProgressListener;
import app.log.DimenUtils;
import app.log.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class AudioSplitWaveView extends View {
    public int centerY;
    public Paint paint;
    public RectF rectF;
    /**
     * Bar half-heights in pixels. They are filled with random values on the first draw and kept
     * after that, so the bars stay the same across redraws.
     */
    public List<Integer> data = new ArrayList<>();
    public int strokeWidth;
    public Bitmap leftHandle;
    public Bitmap rightHandle;
    public Bitmap playerLine;
    public Bitmap splitHandle;
    public int viewWidth;
    public int viewHeight;

    // 该画笔的边距
    public int edgeWidth;
    // 波形录音线条内边距
    public int barHalfGap;

    //默认插入点
    public int playerPosition = -1;
    /**
     * Pixel x of the split handle's centre; it stays -1 until set, and no value at or below
     * edgeWidth is drawn.
     */
    public int splitPosition = -1;
    public float lastTouchX;
    /**
     * True only between a touch-down on the split handle and the next touch-up.
     */
    public boolean dragging;
    public int splitHandleWidth;
    /**
     * Width between the two edge handles, set in onMeasure; it is 0 before that.
     */
    public int usableWidth;

    public void setmIAudioSplitWaveView(SplitProgressListener waveListener) {
        this.waveListener = waveListener;
    }

    public SplitProgressListener waveListener;

    public void setSplitPosition(float splitPosition) {
        // Fraction to pixels: with edgeWidth 40 and usableWidth 800, 0.5 becomes 440. Before
        // onMeasure usableWidth is 0, so any value maps to edgeWidth and the handle is not drawn.
        this.splitPosition = (int) ((splitPosition * usableWidth) +
                edgeWidth);
        postInvalidate();
    }

    public void setPlayerTimePosition(float position) {
        // Uses the same mapping as setSplitPosition, here for the play line.
        playerPosition = (int) ((position * usableWidth) +
                edgeWidth);
        postInvalidate();
    }

    public AudioSplitWaveView(Context context) {
        super(context);
        init();
    }

    public AudioSplitWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AudioSplitWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        strokeWidth = AppUtils.dpToPx(DimenUtils.dimenInDp(R.dimen.dp_1));
        leftHandle = ((BitmapDrawable) AppUtils.getDrawable(R.drawable.ic_guanyu)).getBitmap();
        rightHandle = ((BitmapDrawable) AppUtils.getDrawable(R.drawable.ic_guanyu)).getBitmap();
        playerLine = ((BitmapDrawable) AppUtils.getDrawable(R.drawable.player_position_line)).getBitmap();
        // The edge handles are drawn exactly edgeWidth wide, so this bitmap's width sets the
        // margin on each side.
        edgeWidth = leftHandle.getWidth();
        AppUtils.dpToPx(DimenUtils.dimenInDp(R.dimen.dp_8));
        // Each bar and each gap is one stroke wide.
        barHalfGap = strokeWidth;
        paint = new Paint();
        paint.setAntiAlias(true);
        rectF = new RectF();
        new Rect();
        splitHandle = ((BitmapDrawable) AppUtils.getDrawable(R.drawable.btn_close_3)).getBitmap();
        splitHandleWidth = splitHandle.getWidth();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 画笔线条状
        paint.setColor(AppUtils.getColor(R.color.color_3A4AFB));
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        // 画矩形（边框）
        rectF.set(edgeWidth, 0, viewWidth - edgeWidth, viewHeight);
        canvas.drawRect(rectF, paint);
        // 画波浪（画直线）
        int startX = edgeWidth;
        paint.setStyle(Paint.Style.FILL);
        if (data.size() == 0) {
            // 随机生成波形数据
            int initCount = (viewWidth - edgeWidth * 2) / (barHalfGap * 2) + 1;
            data.clear();
            for (int i = 0; i < initCount; i++) {
                data.add((int) (Math.random() * centerY));
            }
        }
        for (int i = 0; i < data.size(); i++) {
            // A zero height is raised to strokeWidth so the bar still shows, and every height is
            // then capped so the bar stays inside the border.
            int halfPieceHeight = data.get(i) == 0 ? strokeWidth : data.get(i);
            int right = startX + barHalfGap;
            if (halfPieceHeight > centerY - strokeWidth)
                halfPieceHeight = centerY - strokeWidth;
            int neat = 0;
            rectF.set(startX, centerY - halfPieceHeight + neat,
                    right, centerY + neat + halfPieceHeight);
            canvas.drawRect(rectF, paint);
            // Each step moves 2 * barHalfGap pixels: one bar width, then an equal gap.
            startX = right + barHalfGap;
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(AppUtils.getColor(R.color.color_3A4AFB));
        rectF.set(0, 0, edgeWidth, viewHeight);
        canvas.drawBitmap(leftHandle, null, rectF, paint);
        rectF.set(viewWidth - edgeWidth, 0, viewWidth, viewHeight);
        canvas.drawBitmap(rightHandle, null, rectF, paint);

        // The default of -1 and a position at the left edge both hide the line.
        if (playerPosition > edgeWidth) {
            paint.setColor(AppUtils.getColor(R.color.color_FFCF10));
            rectF.set(playerPosition, 0, playerPosition + playerLine.getWidth(), viewHeight);
            canvas.drawBitmap(playerLine, null, rectF, paint);
        }

        if (splitPosition > edgeWidth) {
            // The handle bitmap is centred on splitPosition and drawn splitHandleWidth wide,
            // stretched to the full height.
            rectF.set(splitPosition - splitHandleWidth / 2, 0, splitHandleWidth / 2 + splitPosition, viewHeight);
            canvas.drawBitmap(splitHandle, null, rectF, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 获取宽度和高度的尺寸大小
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        usableWidth = viewWidth - edgeWidth * 2;
        centerY = viewHeight / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The hit zone reaches a full handle width on each side of the centre, which is
                // twice the drawn half-width.
                if (x > splitPosition - splitHandleWidth && x < splitPosition + splitHandleWidth) {
                    // 点击了标尺
                    lastTouchX = x;
                    dragging = true;

                    if (waveListener != null)
                        waveListener.onSplitEnd();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    float dx = x - lastTouchX;
                    // splitPosition is an int, so this compound addition drops the fractional part
                    // of dx.
                    splitPosition += dx;
                    // Keeps the handle between the edges. The reported fraction for x = 440 with
                    // 40 px edges and 800 px usable width is (440 - 40) / 800 = 0.5.
                    splitPosition = Math.max(edgeWidth, Math.min(edgeWidth + usableWidth, splitPosition));
                    lastTouchX = x;
                    if (waveListener != null)
                        waveListener.onSplitProgress(((float) splitPosition - (float) edgeWidth) / (float) usableWidth);
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging){
                    if (waveListener != null)
                        waveListener.onSplitStart();
                }
                dragging = false;
                break;
        }
        // Returns true for every event, so the view keeps getting the move and up events that
        // follow a touch-down.
        return true;
    }
}
