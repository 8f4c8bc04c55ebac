package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Base of the binding for activity_guidance: the guide pages and the indicator that moves to the
 * next page.
 */
public abstract class ActivityBinding extends ViewDataBinding {

    public final ImageView indicatorImage;
    public final ViewPager vp;

    public ActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView indicatorImage, ViewPager vp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicatorImage = indicatorImage;
        this.vp = vp;
    }
}
