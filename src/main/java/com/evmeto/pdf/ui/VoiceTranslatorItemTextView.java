/*
 * Limits how wide this TextView may measure itself. The cap is 70% of the screen width minus the
 * dp_44 dimension. The width size in the incoming spec is shrunk to the cap before normal TextView
 * measurement runs.
 */
package com.evmeto.pdf.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.evmeto.pdf.IApplication;
import com.xunda.pdf.tool.R;

import app.log.DimenUtils;

public class VoiceTranslatorItemTextView extends TextView {

    /**
     * Computed once per instance when it is created, from the screen width at that moment. It is
     * public, so callers may change the cap before the next layout pass.
     */
    public double mMaxWidth = IApplication.instance.getScreenWidth() * 0.7 - DimenUtils.dimenInDp(R.dimen.dp_44);
    public VoiceTranslatorItemTextView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // Only the size is clamped and the parent's mode is kept. For example, if mMaxWidth is
        // 700.6 and the spec is AT_MOST 1000, the result is AT_MOST 700, because the cast
        // truncates.
        if (widthSize > mMaxWidth) {
            widthSize = (int) mMaxWidth;

        }

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, heightMode);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, widthMode);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    public VoiceTranslatorItemTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoiceTranslatorItemTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
