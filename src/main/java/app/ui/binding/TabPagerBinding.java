/*
 * Declares the view handles and variables for a layout with an included title bar above a
 * TabLayout and a ViewPager. The constructor stores both widgets and the included ContentBinding,
 * and sets the child's mContainingBinding to this binding when the child is non-null. The subclass
 * setters fill item and bean before rebinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.audio.cut.LoadingHolder;
import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract  class TabPagerBinding extends ViewDataBinding {

    public final TabLayout tablayout;
    public final ViewPager viewpager;
    public AudioBaseView item;
    public BaseViewModel bean;
    public final ContentBinding includedBinding;
    public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ContentBinding contentBinding, TabLayout tablayout, ViewPager viewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBinding = contentBinding;
        if (this.includedBinding != null) {
            this.includedBinding.mContainingBinding = this;
        }
        this.tablayout = tablayout;
        this.viewpager = viewpager;
    }
    public abstract void setItem(AudioBaseView item);

    public abstract void setBean(BaseViewModel bean);

    public abstract void setPresenter(LoadingHolder presenter);

}
