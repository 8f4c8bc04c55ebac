/*
 * Hosts a RulerView and a thin indicator view, and draws a guide line and a bottom line over them.
 * onFinishInflate creates both children. onMeasure and onLayout stretch the ruler over the whole
 * area and centre the indicator horizontally. Most public methods forward straight to the
 * RulerView. onDetachedFromWindow destroys the ruler and nulls both references, so the forwarding
 * methods must not be called after detach.
 */
package com.evmeto.pdf.app.audio.edit.rule;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xunda.pdf.tool.R;

import app.audio.ruler.RulerView;
import app.log.AppUtils;

/**
 * 标尺容器
 */
public class ScrollRulerLayout extends ViewGroup {

    /**
     * Created in onFinishInflate and nulled on detach; the forwarding methods dereference it
     * without a check.
     */
    public RulerView rulerView;

    /**
     * 10dp, applied as the left and right margins of the shared layout params.
     */
    public int indicatorMargin;

    public TextView indicatorView;

    //是否拦截事件
    public boolean interceptTouchEvents = false;

    /**
     * Y position of the upper guide line, 26dp from the top.
     */
    public int guideOffset = AppUtils.dip2px(26);
    public Paint linePaint = new Paint();
    /**
     * 1dp in pixels; used as the paint width and subtracted from the ruler's bottom in onLayout.
     */
    public int strokeWidth;
    public Paint indicatorPaint;

    public ScrollRulerLayout(Context context) {
        this(context, null);
    }

    public ScrollRulerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollRulerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 尺子线
        linePaint.setAntiAlias(true);
        // Computed before indicatorPaint is configured, which reuses it.
        this.strokeWidth = dpToPx(1);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.parseColor("#dddddd"));

        // dpToPx needs the context's resources, so it only works after super has run.
        indicatorMargin = dpToPx(10);

        indicatorPaint = new Paint();
        indicatorPaint.setStrokeWidth(strokeWidth);
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setColor(Color.parseColor("#3A4AFB"));
    }

    /**
     * 播放中是否可以滚动
     */
    public void setScrollEnabled(boolean scrollEnabled) {
        rulerView.resetScroll(scrollEnabled);
    }

    /**
     * 传入音频数据
     *
     * @param audioData    音频数据
     * @param fileDuration 音频长度
     */
    public void appendWave(byte[] audioData, long fileDuration) {
        this.rulerView.addAudioData(audioData, fileDuration);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after super.dispatchDraw, so both lines sit on top of the children.
        canvas.drawLine(0, guideOffset, getWidth(), guideOffset, linePaint);
        canvas.drawLine(0, getHeight(), getWidth(), getHeight(), linePaint);
    }

    /**
     * 停止播放
     */
    public void stopPlayback() {
        this.rulerView.dropOffscreen();
    }

    /**
     * 停止滚动（录音暂停或结束时），同 stopPlayback
     */
    public void stopScroll() {
        // Same effect as stopPlayback.
        stopPlayback();
    }

    /**
     * 获取选择的裁剪的文件的区间
     */
    public long getDifferRecogFileTimeStamp() {
        return this.rulerView.getDifferCutFileTimeStamps();
    }

    public long getSplitDuration() {
        return this.rulerView.getSplitDuration();
    }

    /**
     * 开始播放
     */
    public void startScroll() {
        this.rulerView.trimDisplayVolumes();
    }

    /**
     * 重置裁剪选择器区间
     */
    public void resetCutRange() {
        this.rulerView.resetPosition();
    }

    /**
     * 重置音频播放进度
     */
    public void setCurrentPosition(long position) {
        this.rulerView.onPositionChanged(position);
    }

    @Override
    public void onDetachedFromWindow() {
        // Destroys the ruler first, then drops both child references; any later forwarding call
        // would fail.
        this.rulerView.destroy();
        rulerView = null;
        indicatorView = null;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // A repeat call replaces the reference with a new ruler.
        if (rulerView != null) {
            rulerView = null;
        }
        rulerView = new RulerView(getContext());

        // 尺子中心指示器
        indicatorView = new TextView(getContext());
        indicatorView.setWidth(dpToPx(2));
        indicatorView.setBackgroundColor(AppUtils.getColor(R.color.color_3A4AFB));

        // The ruler starts as full width and wrap-content height.
        MarginLayoutParams rulerLayoutParams = new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rulerLayoutParams.leftMargin = indicatorMargin;
        rulerLayoutParams.rightMargin = indicatorMargin;

        rulerView.setLayoutParams(rulerLayoutParams);

        // the indicator shares the ruler's params object
        MarginLayoutParams tagViewLayoutParams = rulerLayoutParams;
        tagViewLayoutParams.width = dpToPx(4);
        tagViewLayoutParams.height = LayoutParams.MATCH_PARENT;

        indicatorView.setLayoutParams(tagViewLayoutParams);

        // The indicator is added second, so it is drawn above the ruler.
        addView(rulerView);
        addView(indicatorView);
    }

    /**
     * 外部设置是否拦截事件
     */
    public void setInterceptTouchEvent(boolean interceptTouchEvents) {
        this.interceptTouchEvents = interceptTouchEvents;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the flag is true this layout intercepts every touch, taking it from the children.
        if (interceptTouchEvents) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (rulerView != null) {
            MarginLayoutParams childProps = (MarginLayoutParams) rulerView.getLayoutParams();
            int parentLeft = getPaddingLeft();
            int parentTop = getPaddingTop();
            // With a width of 1080 and no padding, the ruler spans 0 to 1080. Its bottom is raised
            // by strokeWidth, so a height of 300 with a 3px stroke gives 297.
            int parentRight = getPaddingRight() + getMeasuredWidth();
            int parentBottom = getPaddingBottom() + getMeasuredHeight();
            rulerView.layout(parentLeft, parentTop, parentRight, parentBottom - strokeWidth);
        }
        if (indicatorView != null) {
            int measuredWidth = indicatorView.getMeasuredWidth();
            int rulerWidth = getWidth();
            int rulerLeft = getPaddingLeft() + rulerWidth;
            int rulerRight = getPaddingRight() + rulerLeft;

            // This is the horizontal centre including padding. The next line shifts left by half
            // the measured width, so the indicator is centred; e.g. width 1080, no padding,
            // measured 6 gives left 537 and right 543.
            int childLeft = (rulerRight) / 2;

            childLeft = childLeft - (measuredWidth / 2);
            int childRight = childLeft + measuredWidth;
            // The indicator runs from the ruler's getDisTop() down to the bottom of this layout.
            indicatorView.layout(childLeft, rulerView.getDisTop(), childRight, getHeight());

        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (rulerView != null) {
            // The ruler gets the parent's measure specs unchanged.
            rulerView.measure(widthMeasureSpec, heightMeasureSpec);
        }
        if (indicatorView != null) {
            LayoutParams params = indicatorView.getLayoutParams();
            // A plain pixel count used as a MeasureSpec carries the UNSPECIFIED mode bits with
            // that size.
            int specWidthSize = params.width;
            indicatorView.measure(specWidthSize, heightMeasureSpec);
        }
    }

    public final int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel; 1dp at density 2.75 gives
        // 3.25, then 3.
        return (int) ((dp * getContext().getResources().getDisplayMetrics().density) + 0.5f);
    }

    public void release() {
        this.rulerView.release();
    }

    public void reset() {
        this.rulerView.reset();
    }

    public void setPlayerDuration(long playerDuration) {
        this.rulerView.setPlayerDuration(playerDuration);
    }

    public void setScrollCallBackListener(ScrollCallBackListener scrollCallBackListener) {
        this.rulerView.setScollCallBack(scrollCallBackListener);
    }

    /**
     * The ruler calls back with a String while it scrolls.
     */
    public interface ScrollCallBackListener {
        void onScroll(String reg);
    }

}
