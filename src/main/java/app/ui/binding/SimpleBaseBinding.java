/*
 * Abstract binding base with no fields; its constructor just forwards its arguments to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBaseBinding extends ViewDataBinding {
    
    public SimpleBaseBinding(
        Object bindingComponent, View root, int fieldIndex) {
        super(bindingComponent, root, fieldIndex);
    }
}
