package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import core.pdf.app.ui.base.view.BaseView;

/**
 * Base of the binding for activity_helper_centre; the presenter handles the back button.
 */
public abstract class HelpCentreBinding extends ViewDataBinding {

    public BaseView presenter;

    public HelpCentreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPresenter(BaseView presenter);
}
