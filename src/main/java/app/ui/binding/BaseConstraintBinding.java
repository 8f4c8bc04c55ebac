package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the binding for fragment_record_v2, a layout with no variables and no bound views.
 */
public abstract class BaseConstraintBinding extends ViewDataBinding {

    public BaseConstraintBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
