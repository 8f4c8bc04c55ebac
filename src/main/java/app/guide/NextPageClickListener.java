/*
 * Advances the guide pager one page per click, and on the last page leaves the guide by opening
 * MainActivity and finishing the guidance activity.
 */
package app.guide;

import android.view.View;

import com.evmeto.pdf.app.launch.GuidanceActivity;
import com.evmeto.pdf.app.main.MainActivity;

import app.ui.binding.ActivityBinding;

import java.util.ArrayList;

public class NextPageClickListener implements View.OnClickListener {
    public final GuidanceActivity activity;
    public final ActivityBinding binding;
    public final ArrayList pageViews;

    public NextPageClickListener(GuidanceActivity activity, ActivityBinding binding, ArrayList pageViews){
        this.activity = activity;
        this.binding = binding;
        this.pageViews = pageViews;
    }

    @Override
    public void onClick(View v) {
        int item = this.binding.vp.getCurrentItem();
        // With 3 pages, a click on index 0 or 1 moves to 1 or 2; a click on index 2 (size minus 1)
        // takes the else branch.
        if (item < this.pageViews.size() - 1) {
            this.binding.vp.setCurrentItem(item + 1);
        } else {
            this.activity.openActivity(MainActivity.class);
            this.activity.finish();
        }
    }
}
