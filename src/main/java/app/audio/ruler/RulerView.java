/*
 * Draws a scrolling bar waveform of recorded audio volumes and lets the user drag it to pick a
 * point in time. Volumes arrive through addAudioData into a WaveformData model, whose handler
 * calls refresh to repaint. buildPositions and fillDisplayVolumes derive the bar x positions and
 * the visible subset from the model's lists. The Scroller's final X is the scroll state shared by
 * touch handling, playback progress in onPositionChanged and syncTimeToScroll, each of which reads
 * and moves it. onMeasure must run before bars are drawn or positioned, because it sets halfWidth,
 * visibleCount and the model's baseline.
 */
package app.audio.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.evmeto.pdf.app.audio.edit.rule.ScrollRulerLayout;
import com.xunda.pdf.tool.R;

import app.log.AppUtils;

import java.util.LinkedList;
import java.util.List;

public class RulerView extends View implements RefreshListener {

    /**
     * Last touch x, updated after each move so that every move event scrolls only by its own
     * change.
     */
    public float startX;
    public int viewWidth;
    public int lineColor;
    public int topOffset;
    public int waveHeight;
    public int strokeWidth;
    public int bottomGap;
    public int barWidth;
    public int barGap;
    public int halfWidth;
    /**
     * Number of bar slots that fit across the width, set in onMeasure. For example, 1080 px over
     * 16 px slots gives 67.
     */
    public int visibleCount;
    /**
     * Scroll distance already committed by dropOffscreen. Bar positions and the scroller's rest
     * point are both measured against it.
     */
    public int scrollOffset;
    public Paint fillPaint;
    public Paint barPaint;

    public Rect barRect;

    public Paint mTextPaint;
    public WaveformData model;
    public long lastPosition;
    /**
     * Pixels of scroll per unit of timestamp, used to move the waveform along with playback.
     */
    public double speed;

    public Scroller scroller;

    public long differCutFileTimeStamps;
    public ScrollRulerLayout.ScrollCallBackListener scrollCallBack;
    public long splitDuration;
    /**
     * Set when a playback run starts from position 0, so that run's setup in onPositionChanged
     * happens only once.
     */
    public boolean sliding;
    public long playerDuration;


    /**
     * Sizes are converted from dp once here. barWidth plus barGap is the horizontal step between
     * bars used in layout, drawing and trimming.
     */
    public RulerView(Context context) {
        super(context);
        dp(25);
        dp(5);
        dp(10);

        lineColor = AppUtils.getColor(R.color.color_DCDFFF);
        topOffset = AppUtils.dpToPx(26);
        strokeWidth = dp(1);
        bottomGap = dp(0.5f);
        dp(14);
        barWidth = dp(2.5f);
        barGap = dp(2.5f);

        model = new WaveformData(this);
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(dp(12));
        mTextPaint.setColor(Color.parseColor("#cccccc"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStrokeWidth(strokeWidth);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#dddddd"));
        new Rect();

        scroller = new Scroller(context);
        barRect = new Rect();
        barPaint = new Paint();
        barPaint.setStrokeWidth(barWidth);
        barPaint.setColor(lineColor);

    }

    private int getEndY() {
        return topOffset - bottomGap;
    }

    public float previousDelta = -1;

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 2.5 dp at density
     * 3 gives 7.5 + 0.5, truncated to 8 px.
     */
    public final int dp(float dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Position 0 starts a playback run, and only when no split point is selected. The scroller
     * jumps back by the pixel span between the newest and oldest bar, and speed becomes that span
     * divided by the newest timestamp. Later positions scroll forward by elapsed time times speed.
     */
    public void onPositionChanged(long position) {
        if (position == 0) {
            if (!sliding) {
                sliding = true;
                int moveX;
                if (splitDuration == 0) {
                    moveX = model.getPosition(0) - model.getPosition(model.positions.size() - 1);
                    long firstStamp = model.getTimestamp(0);
                    speed = ((float) Math.abs(moveX)) / firstStamp;
                    scroller.setFinalX(-scrollOffset);
                    startScroll(-moveX, 0, 0);
                    invalidate();
                }
            }
        } else {
            // Centre line in bar-position coordinates. Scrolling stops once it passes the newest
            // bar, which is at index 0.
            int delta = halfWidth + scroller.getFinalX();
            // The first call after a reset only records the position, since there is no earlier
            // one to measure elapsed time from.
            if (lastPosition != 0) {
                double moveSpace = (position - lastPosition) * speed;
                int waveformPosition = model.getPosition(0);
                if (delta <= waveformPosition) {
                    startScroll((int) moveSpace, 0, 0);
                    invalidate();
                }
            }
            lastPosition = position;
            splitDuration = position;
        }
    }

    public long getDifferCutFileTimeStamps() {
        return differCutFileTimeStamps;
    }

    /**
     * Takes the newest recorded timestamp as the player duration and, when it exceeds the given
     * one, keeps the excess in differCutFileTimeStamps. It then extends the positions and display
     * list. Throws if no timestamps have been recorded.
     */
    public void setPlayerDuration(long playerDuration) {
        sliding = false;
        this.playerDuration = model.timestamps.get(0);
        if (this.playerDuration > playerDuration) {
            differCutFileTimeStamps = this.playerDuration - playerDuration;
        }
        buildPositions();
        fillDisplayVolumes();
    }

    public long getSplitDuration() {
        return splitDuration;
    }

    public void setScollCallBack(ScrollRulerLayout.ScrollCallBackListener sCallBack) {
        this.scrollCallBack = sCallBack;
    }

    public int getDisTop() {
        return topOffset;
    }

    /**
     * Horizontal step per bar in pixels.
     */
    public int getMoveSpace() {
        return barWidth + barGap;
    }

    /**
     * Lets the next fed buffer start a new tick sequence, since any tick of 1 or more exceeds 0,
     * and re-enables touch handling.
     */
    public void resetPosition() {
        this.model.lastTick = 0;
        this.model.frozen = false;
        splitDuration = 0;
    }

    /**
     * Returns both the view and the scroller to the committed offset and clears playback tracking,
     * so the next run starts afresh.
     */
    public void resetScroll(boolean resetPosition) {
        lastPosition = 0;
        speed = 0;
        scrollTo(-scrollOffset, 0);
        scroller.setFinalX(-scrollOffset);
        splitDuration = 0;
        sliding = false;
    }

    /**
     * Called by the model's handler after each fed buffer. postInvalidate schedules the redraw
     * from whichever thread this runs on.
     */
    @Override
    public void refresh(int volume) {
        postInvalidate();
    }

    /**
     * Starts from the scroller's final position, not its current one, so successive calls add up
     * even before an animation ends. Every caller passes zero duration, which makes each call a
     * jump.
     */
    public final void startScroll(int dx, int dy, int duration) {
        int startX = scroller.getFinalX();
        int startY = scroller.getFinalY();
        scroller.startScroll(startX, startY, dx, dy, duration);
    }

    /**
     * Applies the scroller's position to the view on each frame until the scroller reports it is
     * finished.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
        super.computeScroll();
    }

    /**
     * While no offset is committed, a stray scroll is snapped back to x 0 so new bars appear next
     * to the centre. The buffer is then fed to the model and playback tracking is dropped.
     */
    public void addAudioData(byte[] buffer, long timeStemp) {
        if (scrollOffset == 0 && (scroller.getFinalX() != 0 || scroller.getCurrX() != 0)) {
            scroller.setFinalX(0);
            startScroll(0, 0, 0);
            scrollTo(0, 0);
            invalidate();
        }

        model.feed(buffer, timeStemp);
        sliding = false;
        lastPosition = 0;
    }

    /**
     * Clears the model lists and nulls volumes and texts. After this, both reset and feeding would
     * hit the nulled lists, so call it only at end of use.
     */
    public void destroy() {
        model.texts.clear();
        model.volumes.clear();
        model.positions.clear();
        model.timestamps.clear();
        model.displayVolumes.clear();

        model.volumes = null;
        model.texts = null;
        model.maxAmplitude = 0;
    }

    /**
     * Commits the scroller's distance as scrollOffset and removes one entry from the front of the
     * model lists for each whole bar step scrolled since the last commit. For example, a 50 px
     * change with 16 px steps removes 3.
     */
    public void dropOffscreen() {
        int offset = Math.abs(Math.abs(scroller.getFinalX()) - scrollOffset);
        scrollOffset = Math.abs(Math.abs(scroller.getFinalX()));
        int offset2 = offset / (barWidth + barGap);
        int c = 0;
        while (c++ < offset2) {
            model.volumes.removeFirst();
            model.displayVolumes.removeFirst();
            if (c > offset2) break;
            model.positions.remove(0);
            model.timestamps.remove(0);
        }
        lastPosition = 0;
        sliding = false;
        postInvalidate();
        splitDuration = 0;
    }

    /**
     * Position i is the left edge of bar i, counting leftward from the centre: halfWidth minus
     * (i+1) bar widths, minus i gaps, minus scrollOffset. With halfWidth 540 and 8 px bars and
     * gaps this gives 532, 516, 500. Values already present are skipped, so repeated calls only
     * append.
     */
    public void buildPositions() {
        for (int i = 0; i < model.volumes.size(); i++) {
            int barPadding = i * barGap;
            int leftOffset = i * barWidth + barPadding + barWidth;
            int position = halfWidth - leftOffset - scrollOffset;
            if (!model.positions.contains(position)) {
                model.positions.add(position);
            }
        }
    }

    /**
     * Copies the volumes not yet in the display list, starting at the display list's current
     * length and taking at most visibleCount entries. It acts only when the display list is at
     * least two entries shorter. For example, 10 volumes and 5 displayed copies indices 5 to 9.
     */
    public void fillDisplayVolumes() {
        LinkedList<Integer> siblings = (LinkedList<Integer>) model.volumes.clone();
        LinkedList<Integer> displayVolumes = model.displayVolumes;
        int i = siblings.size();
        int j = displayVolumes.size();

        if (j < i - 1) {
            List<Integer> incoming;
            int fillIndex = i - j;
            if (fillIndex > 0) {
                if (fillIndex > visibleCount) {
                    incoming = siblings.subList(j, visibleCount + j);
                } else {
                    incoming = siblings.subList(j, fillIndex + j);
                }
            } else {
                incoming = siblings.subList(j, fillIndex + j);
            }
            displayVolumes.addAll(j, incoming);
        }
    }

    /**
     * Keeps only the first visibleCount entries, which are the newest, because the model adds at
     * the front.
     */
    public void trimDisplayVolumes() {
        LinkedList<Integer> siblings = (LinkedList<Integer>) model.displayVolumes.clone();
        int i = siblings.size();
        if (i > visibleCount) {
            List<Integer> out = siblings.subList(0, visibleCount);
            model.displayVolumes.clear();
            model.displayVolumes.addAll(out);
        }
    }

    /**
     * Returns to the empty state for a new recording. Unlike destroy, it keeps the lists usable.
     */
    public void reset() {
        playerDuration = 0;
        release();
        model.texts.clear();
        model.volumes.clear();
        model.positions.clear();
        model.timestamps.clear();
        model.displayVolumes.clear();

        model.currentText = null;
        model.maxAmplitude = 0;

        scrollOffset = 0;
        scroller.setFinalX(0);

        lastPosition = 0;
        speed = 0;
        splitDuration = 0;
        differCutFileTimeStamps = 0;
        sliding = false;
        invalidate();
    }

    public void release() {

    }

    public String getCurrentText() {
        return model.currentText;
    }


    /**
     * An AT_MOST height defaults to 54 dp. At density 3 that is 162 px, and with the 78 px top
     * offset waveHeight is 84 and the bar centre line sits at 120.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = dp(54);
        }
        setMeasuredDimension(width, height);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        MeasureSpec.getSize(heightMeasureSpec);
        waveHeight = height - topOffset;

        int wave_bottom = topOffset + waveHeight / 2;
        halfWidth = viewWidth / 2;
        model.baseline = wave_bottom;
        // Also stored in the model, which uses it to cap its display list.
        visibleCount = viewWidth / (barWidth + barGap);
        model.maxVisibleCount = visibleCount;
    }

    public int getVolumeCount() {
        return model.volumes.size();
    }

    /**
     * Draws the bars from displayVolumes with the same x layout as buildPositions, each centred
     * vertically on topOffset + waveHeight / 2. Heights above waveHeight are cut to 80% of it, and
     * zero heights get a quarter of it so silence still shows. With waveHeight 84 these come to 67
     * and 21.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int origin = viewWidth / 2;
        LinkedList<Integer> displayVolumes = model.displayVolumes;
        for (int i = 0; i < displayVolumes.size(); i++) {
            int barPadding = i * barGap;
            int moveSpace = i * barWidth + barPadding + barWidth;

            int left = origin - moveSpace - scrollOffset;
            barRect.left = left;
            int barHeight = displayVolumes.get(i);
            if (barHeight > waveHeight) {
                barHeight = (int) (0.8 * waveHeight);
            }
            if (barHeight == 0) barHeight = waveHeight / 4;
            int calcY = topOffset + waveHeight / 2;
            barRect.top = (calcY - barHeight / 2);
            barRect.right = (barRect.left + barWidth);
            barRect.bottom = calcY + barHeight / 2;
            canvas.drawRect(barRect, barPaint);
            barRect.setEmpty();
        }
    }

    /**
     * A drag moves the scroller by the opposite of the finger's x change, refused once the centre
     * is beyond the newest bar on one side or the oldest on the other. Release resolves the
     * selected timestamp. Nothing happens without data or while the model is frozen, yet every
     * event is consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (model.volumes.size() > 0) {
            if (!model.frozen) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        scroller.forceFinished(true);
                        startX = event.getX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float delta = event.getX() - startX;
                        int currentTime = scroller.getFinalX();
                        int firstPos = model.getPosition(0);
                        int start = halfWidth - barWidth + currentTime;
                        // Leftward drags are refused while the centre is already beyond the newest
                        // bar, and the selection is cleared.
                        if (delta <= 0 && start > firstPos) {
                            splitDuration = 0;
                            return true;
                        } else if (delta > 0) {
                            int lastPos = model.getPosition(model.positions.size() - 1);
                            int end = halfWidth + currentTime;
                            if (end < lastPos) {
                                return true;

                            }
                        }
                        // Scroll only when this move's change differs from previousDelta. The
                        // value is never updated here, so it stays at -1.
                        if (previousDelta != delta) {
                            startScroll((int) -delta, 0, 0);
                            invalidate();
                        }
                        startX = event.getX();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    // A release beyond either end snaps the view back. At the newest end there is
                    // no selection; at the oldest end the first list timestamp is selected.
                    case MotionEvent.ACTION_UP:
                        float delta1 = event.getX() - startX;
                        if (delta1 <= 0) {
                            currentTime = scroller.getFinalX();
                            firstPos = model.getPosition(0);
                            start = halfWidth - barWidth + currentTime;
                            if (start > firstPos) {
                                splitDuration = 0;
                                scroller.setFinalX(-scrollOffset);
                                startScroll(0, 0, 0);
                                postInvalidate();
                                return true;
                            }
                        }
                        if (delta1 > 0) {
                            currentTime = scroller.getFinalX();

                            int lastPos = model.getPosition(model.positions.size() - 1);
                            int end = halfWidth - barWidth + currentTime;
                            if (end < lastPos) {
                                splitDuration = model.timestamps.getFirst();
                                int position = model.getPosition(0) - model.getPosition(model.positions.size() - 1);
                                scroller.setFinalX(-scrollOffset);
                                startScroll(-position, 0, 0);
                                postInvalidate();
                                return true;
                            }
                        }
                        syncTimeToScroll();
                        break;
                }
            }
        }
        return true;
    }

    /**
     * Maps the centre line to a bar. Positions fall with index, so the first bar left of the
     * centre is taken, clamped to index 0 beyond the newest bar and to the last index beyond the
     * oldest. For example, a centre of 520 with positions 532, 516, 500 picks index 1. That bar's
     * timestamp becomes currentText and splitDuration, and speed becomes scrolled pixels over the
     * time from that bar to the newest.
     */
    public void syncTimeToScroll() {
        int x = scroller.getFinalX();
        int centerX = halfWidth + x;
        int size = model.positions.size();
        int idx = -1;
        if (centerX > model.positions.get(0)) {
            idx = 0;
        } else if (centerX > model.positions.get(size - 1)) {
            for (int i = 0; i < size; i++) {
                if (model.positions.get(i) < centerX) {
                    idx = i;
                    break;
                }
            }
        } else {
            idx = size - 1;
        }
        if (idx < 0 || idx >= model.timestamps.size()) return;
        long time = model.getTimestamp(idx);
        model.currentText = time + "";
        splitDuration = time;
        long end = model.getTimestamp(0);
        long mills = end - time;
        speed = ((float) (Math.abs(x) + scrollOffset)) / mills;
        if (scrollCallBack != null) {
            this.scrollCallBack.onScroll(getCurrentText());
        }
    }

}
