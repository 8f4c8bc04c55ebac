/*
 * Abstract binding base that holds the four bound variables of a page layout and its included
 * content binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;
import app.audio.split.AudioSplitConfig;
import app.audio.split.SplitTaskView;

public abstract class PageBindingBase extends ViewDataBinding {
    // variables
    public SplitTaskView viewModel;
    public BaseViewModel itemModel;
    public AudioSplitConfig settingsModel;
    public AudioBaseView titleState;

    public final ContentBinding includedBinding;

    public PageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                              ContentBinding includedBinding, RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBinding = includedBinding;
        // Setting mContainingBinding makes rebind requests from the included binding go through
        // this one. The step is skipped when the layout has no include.
        ViewDataBinding binding = this.includedBinding;
        if (binding != null) {
            binding.mContainingBinding = this;
        }

    }

}
