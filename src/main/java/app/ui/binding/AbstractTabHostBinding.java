/*
 * Stores views taken from an inflated tab-host layout for a subclass. The constructor accepts five
 * views but keeps only tabhost and tabContent, so content, tabcontent and tabs cannot be reached
 * through this type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabWidget;

import androidx.databinding.ViewDataBinding;

import com.evmeto.pdf.ui.FragmentTabHost;

public abstract class AbstractTabHostBinding extends ViewDataBinding {

    public final FragmentTabHost tabhost;

    public final View tabContent;

    public AbstractTabHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     FrameLayout content, FragmentTabHost tabhost, FrameLayout tabcontent, TabWidget tabs, View tabContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabhost = tabhost;
        this.tabContent = tabContent;
    }

}
