/*
 * Serves a fixed list of prebuilt page views to a ViewPager. instantiateItem adds the view at the
 * position to the container and returns that same view as the page key, destroyItem removes it,
 * and isViewFromObject compares by identity because key and view are one object. The list is
 * shared with the caller, so getCount follows its current size.
 */
package app.guide;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.evmeto.pdf.app.launch.GuidanceActivity;

import java.util.ArrayList;

public class GuidePagerAdapter extends PagerAdapter {
    public final ArrayList pageViews;

    public GuidePagerAdapter(GuidanceActivity activity, ArrayList pageViews){
        this.pageViews = pageViews;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The raw list is cast per item; a non-View element would fail here with a
        // ClassCastException.
        View view = (View) pageViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
