/*
 * Builds one page view per title in PAGES and gives the same pageViews list to both the pager
 * adapter and the indicator's click listener. The list must already hold every page before the
 * click listener acts on it, since both work from its size and order.
 */
package com.evmeto.pdf.app.launch;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.evmeto.pdf.app.base.activity.BaseActivity;
import com.xunda.pdf.tool.R;

import java.util.ArrayList;

import app.guide.GuidePageChangeListener;
import app.guide.GuidePagerAdapter;
import app.guide.NextPageClickListener;
import app.ui.binding.ActivityBinding;

/**
 * First-run guide: three pages; the indicator moves to the next page and, on the last one, to
 * MainActivity.
 */
public class GuidanceActivity extends BaseActivity {
    /**
     * Each title here becomes one page, so adding or removing an entry changes the page count.
     */
    public static final String[] PAGES = {"文档格式互转", "录音与音频剪辑", "文件统一管理"};
    /**
     * The pager adapter and the indicator listener share this list, in page order.
     */
    public ArrayList<View> pageViews = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_guidance;
    }

    @Override
    public void initViews() {
        ActivityBinding guide = (ActivityBinding) binding;
        for (String page : PAGES) {
            TextView view = new TextView(this);
            view.setText(page);
            // setTextSize(float) takes scaled pixels, so this is 24sp.
            view.setTextSize(24);
            view.setGravity(Gravity.CENTER);
            pageViews.add(view);
        }
        guide.vp.setAdapter(new GuidePagerAdapter(this, pageViews));
        guide.vp.addOnPageChangeListener(new GuidePageChangeListener(this, guide));
    }

    @Override
    public void initEvents() {
        ActivityBinding guide = (ActivityBinding) binding;
        guide.indicatorImage.setOnClickListener(new NextPageClickListener(this, guide, pageViews));
    }

    @Override
    public void parseArguments(Bundle bundle) {
    }
}
