/*
 * Reacts to guide pager page selections by updating the indicator image and, on the last guide
 * page, a preference. Index 2 writes firstGuidance=false to preferences and sets the indicator
 * drawable; indices 0 and 1 only set the same drawable. Other positions, scrolling and
 * scroll-state changes do nothing. Only the binding is kept from the constructor.
 */
package app.guide;

import androidx.viewpager.widget.ViewPager;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.app.launch.GuidanceActivity;
import com.xunda.pdf.tool.R;

import app.log.AppUtils;
import app.ui.binding.ActivityBinding;

public class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    public final ActivityBinding binding;

    public GuidePageChangeListener(GuidanceActivity activity, ActivityBinding binding){
        this.binding = binding;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 2:
                // Runs each time index 2 is selected, so swiping back and forth rewrites the same
                // false value; no other path here touches the flag.
                AppUtils.putPreference(IApplication.instance, "firstGuidance", Boolean.valueOf(false));
                binding.indicatorImage.setImageDrawable(AppUtils.getDrawable(R.drawable.ic_guanyu));
                break;
            case 0:
            case 1: {
                binding.indicatorImage.setImageDrawable(AppUtils.getDrawable(R.drawable.ic_guanyu));
                break;
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
