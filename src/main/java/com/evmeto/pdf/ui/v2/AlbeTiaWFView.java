/*
 * Draws a trim bar: a framed waveform between two draggable handles, with the outside regions
 * shaded and a playback line. A rounded label appears above a handle while it is dragged. Vertical
 * layout comes from fixed dimensions set in init: a label strip at the top, then the frame.
 * Horizontal layout comes from the measured width, with the frame running from handleWidth to
 * viewWidth - handleWidth. The cut positions leftPos and rightEnd are view-pixel x values. They
 * are converted to and from fractions of mainWidth in setRange, setPlayerTimePosition and the
 * AlbeTiaListener callbacks. A touch sequence calls onCutStart on each press, getLabel on each
 * drag step, and onCutEnd on release or cancel.
 */
package com.evmeto.pdf.ui.v2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.xunda.pdf.tool.R;

import app.log.AppUtils;
import app.log.DimenUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbeTiaWFView extends View {

    /**
     * Bar half-heights in pixels. If the list is empty when onDraw runs, it is filled with random
     * placeholder values.
     */
    public List<Integer> data = new ArrayList<>();
    public int lineWidth;
    public int barWidth;
    /**
     * The offset is added to the frame's top in onDraw, so it is measured from the frame rather
     * than the view.
     */
    public int centerY; // 波形纵向中心点（位于第几个像素点）
    public Paint paint;
    public Paint labelPaint;
    public RectF rectF;
    public Rect rect;
    public int viewWidth;
    public int viewHeight;
    public int mainWidth; // 两个把手之间的波形宽度
    public int leftPos; // 左边模块位置
    /**
     * The right cut's x in view pixels. A value of 0 means unset, and onMeasure then defaults it
     * to the frame's right edge.
     */
    public int rightEnd;

    public int handleWidth;
    public Bitmap leftHandle;
    public Bitmap rightHandle;
    public int dragMode = 0;  //1 left 2 right
    public int lastTouchX = 0;         // 上次的触摸点X坐标
    public int touchSlop;
    public AlbeTiaListener listener;
    /**
     * A value of -1, or anything up to handleWidth, keeps the playback line hidden.
     */
    public int playerPos = -1;

    public Bitmap playerLine;

    /**
     * Set from listener.getLabel during a drag. Each label is shown only while its own handle is
     * being dragged.
     */
    public String leftLabel;
    public String rightLabel;
    /**
     * Label pills are drawn from y 0 to labelHeight, and the frame begins at topPadding +
     * labelHeight.
     */
    public int topPadding;
    public int labelWidth;
    public int labelHeight;

    public AlbeTiaWFView(Context context) {
        super(context);
        init();
    }

    public AlbeTiaWFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AlbeTiaWFView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Both arguments are fractions of mainWidth and are not clamped. With mainWidth 900 and
     * handleWidth 30, the range 0.25 to 0.75 gives leftPos 255 and rightEnd 705. Before the first
     * measure mainWidth is 0, so both positions collapse to handleWidth.
     */
    public void setRange(float leftRange, float rightRange) {
        leftPos = (int) (mainWidth * leftRange) + handleWidth;
        rightEnd = (int) (mainWidth * rightRange) + handleWidth;
        postInvalidate();
    }

    public final void init() {
        // viewHeight is fixed here from the dp_44 dimension rather than taken from measurement.
        // centerY is half of that fixed height.
        lineWidth = AppUtils.dpToPx(DimenUtils.dimenInDp(R.dimen.dp_1));
        labelHeight = AppUtils.dpToPx(DimenUtils.dimenInDp(R.dimen.dp_17));
        labelWidth = AppUtils.dpToPx(DimenUtils.dimenInDp(R.dimen.dp_40));
        viewHeight = AppUtils.dpToPx(DimenUtils.dimenInDp(R.dimen.dp_44));
        centerY = viewHeight / 2;
        topPadding = AppUtils.dpToPx(DimenUtils.dimenInDp(R.dimen.dp_8));
        barWidth = lineWidth;
        leftHandle = ((BitmapDrawable) AppUtils.getDrawable(R.drawable.ic_guanyu)).getBitmap();
        rightHandle = ((BitmapDrawable) AppUtils.getDrawable(R.drawable.ic_guanyu)).getBitmap();
        playerLine = ((BitmapDrawable) AppUtils.getDrawable(R.drawable.player_position_line)).getBitmap();

        Bitmap loading = ((BitmapDrawable) AppUtils.getDrawable(R.drawable.loading01)).getBitmap();

        // Handle geometry follows the bitmap's width. The left cut starts on the frame's left
        // edge, and the right cut is set later in onMeasure.
        handleWidth = leftHandle.getWidth();

        leftPos = handleWidth;

        paint = new Paint();
        paint.setAntiAlias(true);
        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(AppUtils.getColor(R.color.color_333333));
        labelPaint.setTextSize(AppUtils.dpToPx(DimenUtils.dimenInSp(R.dimen.sp_9)));

        rectF = new RectF();
        rect = new Rect();

        touchSlop = AppUtils.dpToPx(10);
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setColor(AppUtils.getColor(R.color.color_3A4AFB));
        paint.setStrokeWidth(lineWidth);
        paint.setStyle(Paint.Style.STROKE);

        // With topPadding 8, labelHeight 17, viewHeight 44 and lineWidth 1, the frame spans from y
        // 25 to y 67.
        int top = topPadding + labelHeight;
        int bottom = top + viewHeight - lineWidth * 2;

        int left = handleWidth;
        int right = viewWidth - handleWidth;

        //绘制波形外框
        rectF.set(left, top, right, bottom);
        canvas.drawRect(rectF, paint);

        int x = handleWidth;
        paint.setStyle(Paint.Style.FILL);

        if (data.size() == 0) {
            // Placeholder bars are generated during drawing, one per 2 * barWidth step. For
            // example, viewWidth 960, handleWidth 30 and barWidth 1 give 900 / 2 + 1 = 451 bars,
            // with heights in [0, centerY).
            final int drawCount = (viewWidth - handleWidth * 2) / (barWidth * 2) + 1;
            data.clear();
            for (int i = 0; i < drawCount; i++) {
                data.add((int) (Math.random() * centerY));
            }
        }

        for (int i = 0; i < data.size(); i++) {
            Integer amp = data.get(i);
            // Zero amplitudes are raised to lineWidth so silent bars stay visible.
            if (amp == 0) {
                amp = lineWidth;
            }

            int right1 = x + barWidth;
            // Clamps the half-height to centerY - lineWidth. With centerY 22 and lineWidth 1, an
            // amplitude of 30 becomes 21, drawn from top + 1 to top + 43.
            int top1 = amp > (centerY - lineWidth) ? centerY - lineWidth : amp;

            //左上角右下角
            rectF.set(x, centerY - top1 + top, right1, centerY + top + top1);
            canvas.drawRect(rectF, paint);

            // Each bar is followed by a gap of the same width.
            x += barWidth * 2;
        }

        paint.setStyle(Paint.Style.FILL);

        // 绘制左边的阴影区域
        paint.setColor(AppUtils.getColor(R.color.color_50646464));
        if (leftPos > 0) {
            // Besides the shading, a handle bitmap is painted in the fixed slot from 0 to
            // handleWidth. The movable left handle is drawn again further down.
            rectF.set(handleWidth, top, leftPos, bottom);
            canvas.drawRect(rectF, paint);
            rectF.set(0, top - lineWidth, handleWidth, bottom + lineWidth);
            canvas.drawBitmap(leftHandle, null, rectF, paint);
        }

        // 绘制右边的阴影区域
        if (rightEnd < viewWidth - handleWidth) {
            // Shading runs from the right cut to the frame's right edge. A handle bitmap is also
            // painted in the fixed slot at the view's right end.
            rectF.set(rightEnd, top, viewWidth - handleWidth, bottom);
            canvas.drawRect(rectF, paint);
            rectF.set(viewWidth - handleWidth, top - lineWidth, viewWidth, bottom + lineWidth);
            canvas.drawBitmap(rightHandle, null, rectF, paint);
        }

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(0);
        paint.setColor(AppUtils.getColor(R.color.color_3A4AFB));

        // By default, handles stand lineWidth taller than the frame at each end. The handle being
        // dragged grows by a further 2 * lineWidth on each side.
        int leftHandleTop = top - lineWidth;
        int leftHandleBottom = bottom + lineWidth;
        int leftHandleLeft = leftPos - handleWidth;

        //文字
        if (dragMode == 1) {
            leftHandleTop = leftHandleTop - lineWidth * 2;
            leftHandleBottom = leftHandleBottom + lineWidth * 2;
            leftHandleLeft = leftHandleLeft - lineWidth * 2;
            // The enlarged handle's left edge is kept at 0 or more.
            if (leftHandleLeft < 0) {
                leftHandleLeft = 0;
            }


            if (!TextUtils.isEmpty(leftLabel)) {
                //指示器dot在左侧
                int dotLeft = leftPos - labelWidth / 2;
                if (dotLeft < 0) {
                    dotLeft = 0;
                }
                rectF.set(dotLeft, 0, dotLeft + labelWidth, labelHeight);
                paint.setColor(AppUtils.getColor(R.color.color_dddddd));
                canvas.drawRoundRect(rectF, labelHeight / 2, labelHeight / 2, paint);

                //text
                String label = leftLabel;
                labelPaint.getTextBounds(label, 0, label.length(), rect);
                // The text is centred horizontally in the pill. The baseline at labelHeight / 2 +
                // text height / 2 places it about mid-pill vertically.
                int textLeft = dotLeft + (labelWidth / 2) - (rect.width() / 2);
                canvas.drawText(label, textLeft, labelHeight / 2 + rect.height() / 2, labelPaint);
            }
        }

        // The movable left handle ends exactly at leftPos, so it sits outside the selected range.
        rectF.set(leftHandleLeft, leftHandleTop, leftPos, leftHandleBottom);
        paint.setColor(AppUtils.getColor(R.color.color_1097FF));
        canvas.drawBitmap(leftHandle, null, rectF, paint);

        int rightHandleTop = top - lineWidth;
        int rightHandleBottom = bottom + lineWidth;
        int rightHandleRight = rightEnd + handleWidth;

        if (dragMode == 2) {
            rightHandleTop = rightHandleTop - lineWidth * 2;
            rightHandleBottom = rightHandleBottom + lineWidth * 2;

            // Grows the right handle outward by 2 * lineWidth, capped at viewWidth.
            rightHandleRight = rightHandleRight + (lineWidth * 2) > viewWidth ? viewWidth : rightHandleRight + (lineWidth * 2);

            if (!TextUtils.isEmpty(rightLabel)) {
                // The pill is centred on the right cut but shifted left to end at viewWidth when
                // it would overflow.
                int dotLeft = rightEnd - labelWidth / 2;
                if (rightEnd + labelWidth / 2 > viewWidth) {
                    dotLeft = viewWidth - labelWidth;
                }

                rectF.set(dotLeft, 0, dotLeft + labelWidth, labelHeight);
                paint.setColor(AppUtils.getColor(R.color.color_dddddd));
                canvas.drawRoundRect(rectF, labelHeight / 2, labelHeight / 2, paint);

                String label = rightLabel;
                labelPaint.getTextBounds(label, 0, label.length(), rect);

                int textLeft = dotLeft + (labelWidth / 2) - (rect.width() / 2);

                canvas.drawText(label, textLeft, labelHeight / 2 + rect.height() / 2, labelPaint);
            }
        }

        // The right handle starts exactly at rightEnd, again outside the selection.
        rectF.set(rightEnd, rightHandleTop, rightHandleRight, rightHandleBottom);
        paint.setColor(AppUtils.getColor(R.color.color_1097FF));
        canvas.drawBitmap(rightHandle, null, rectF, paint);

        //播放位置
        if (playerPos > handleWidth) {
            // The playback position is clamped into the cut range, and the clamped value replaces
            // playerPos.
            if (playerPos > rightEnd) {
                playerPos = rightEnd;
            }
            if (playerPos < leftPos) {
                playerPos = leftPos;
            }

            paint.setColor(AppUtils.getColor(R.color.color_FFCF10));
            // The line covers only the frame height, not the label strip.
            rectF.set(playerPos, top, playerPos + playerLine.getWidth(), bottom);
            canvas.drawBitmap(playerLine, null, rectF, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the width drives layout. The measured height is read but not used.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // For example, a width of 960 with 30 px handles gives a mainWidth of 900.
        mainWidth = viewWidth - handleWidth * 2;

        if (rightEnd == 0) {
            rightEnd = viewWidth - handleWidth;
        }

        Log.d("WAVE", "mainWidth:"+mainWidth+" rightEnd=" +rightEnd);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int touchX = (int) event.getX();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Hit zones match the drawn handles plus touchSlop, and the inner edges stop at
                // the other cut. The left zone is checked first when the two overlap.
                int leftCutPosLeft = leftPos - handleWidth - touchSlop;
                int leftCutPosRight = leftPos + touchSlop > rightEnd ? rightEnd : leftPos + touchSlop;
                int rightCutPosLeft = rightEnd - touchSlop >= leftPos ? rightEnd - touchSlop : leftPos;
                int rightCutPosRight = rightEnd + handleWidth + touchSlop;

                if (touchX > leftCutPosLeft && touchX < leftCutPosRight) {
                    dragMode = 1;
                    lastTouchX = touchX;
                } else if (touchX > rightCutPosLeft && touchX < rightCutPosRight) {
                    dragMode = 2;
                    lastTouchX = touchX;
                } else {
                    dragMode = 0;
                }
                // Called on every press, including mode 0 when no handle was hit.
                if (listener != null) {
                    listener.onCutStart(dragMode);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    // Reports the released handle's fraction, or 0 for mode 0. With rightEnd 705,
                    // handleWidth 30 and mainWidth 900, the fraction is 675 / 900 = 0.75.
                    float per = 0f;
                    if (dragMode == 1) {
                        per = (float) (leftPos - handleWidth) / mainWidth;
                    } else if (dragMode == 2) {
                        per = (float) (rightEnd - handleWidth) / mainWidth;
                    }
                    listener.onCutEnd(dragMode, per);
                }
                // Clearing dragMode before the redraw removes the enlarged handle and the label
                // pill.
                dragMode = 0;
                postInvalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == 1) {
                    // Applies the finger's delta and clamps into [handleWidth, rightEnd]. The
                    // label is then refreshed from the listener using the new fraction.
                    int newLeftCutPos = leftPos + touchX - lastTouchX;
                    leftPos = (newLeftCutPos < handleWidth ? handleWidth : newLeftCutPos) > rightEnd ? rightEnd : (newLeftCutPos < handleWidth ? handleWidth : newLeftCutPos);
                    lastTouchX = touchX;

                    if (listener != null) {
                        float per = (float) (leftPos - handleWidth) / mainWidth;
                        leftLabel = listener.getLabel(dragMode, per);
                    }

                    postInvalidate();
                } else if (dragMode == 2) {
                    int newRightCutPos = rightEnd + (touchX - lastTouchX);
                    // Applies the delta to the right cut and clamps into [leftPos, viewWidth -
                    // handleWidth].
                    rightEnd = (newRightCutPos > viewWidth - handleWidth ? viewWidth - handleWidth : newRightCutPos) < leftPos ? leftPos : (newRightCutPos > viewWidth - handleWidth ? viewWidth - handleWidth : newRightCutPos);
                    lastTouchX = touchX;

                    if (listener != null) {
                        float per = (float)(rightEnd - handleWidth) / mainWidth;
                        rightLabel = listener.getLabel(dragMode, per);
                    }
                    postInvalidate();
                }
                break;
            default:
                break;
        }
        return true;
    }

    public void setListener(AlbeTiaListener listener) {
        this.listener = listener;
    }

    public void setPlayerTimePosition(float mediaProgress) {
        // Converts a progress fraction to x. With mediaProgress 0.5, mainWidth 900 and handleWidth
        // 30, the line lands at 480, or at the nearest cut if it falls outside the range.
        playerPos = (int) (mainWidth * mediaProgress + handleWidth);
        postInvalidate();
    }

    /**
     * The mode values are 0 for none, 1 for left and 2 for right. The per value is the handle's
     * offset from the frame's left edge as a fraction of mainWidth.
     */
    public interface AlbeTiaListener {
        void onCutStart(int mode);
        void onCutEnd(int mode, float per);
        String getLabel(int mode, float per);
    }
}
