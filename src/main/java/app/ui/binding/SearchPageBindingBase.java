/*
 * Declares the views and layout variables of a data binding for a tabbed audio search page, and a
 * concrete subclass implements the three setters. The constructor passes the root and field count
 * to ViewDataBinding, stores the views and links the title bar include right after assigning it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.audio.page.PageHandler;
import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;

/**
 * Base of the binding for activity_select_audio_kind_file: the search box, the tabs with their pager
 * and the included title bar (titleState, itemModel).
 */
public abstract class SearchPageBindingBase extends ViewDataBinding {

    public final ContentBinding includedBinding;
    public final EditText etSearchContentN;
    public final TabLayout tablayout;
    public final TextView tvSearchN;
    public final ViewPager viewpager;

    public AudioBaseView titleState;
    public BaseViewModel itemModel;

    public SearchPageBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ContentBinding includedBinding, EditText etSearchContentN, TabLayout tablayout
            , TextView tvSearchN, ViewPager viewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBinding = includedBinding;
        // Registers the include as a child binding so that its bindings run together with this
        // one's. It uses the field set on the line above.
        setContainedBinding(this.includedBinding);
        this.etSearchContentN = etSearchContentN;
        this.tablayout = tablayout;
        this.tvSearchN = tvSearchN;
        this.viewpager = viewpager;
    }

    public abstract void setTitleState(AudioBaseView titleState);

    public abstract void setItemModel(BaseViewModel itemModel);

    /**
     * No field in this class keeps the handler, so where it is stored is up to the subclass.
     */
    public abstract void setPageHandler(PageHandler handler);
}
