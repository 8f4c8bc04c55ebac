/*
 * Binds a layout whose only mapped view is a ConstraintLayout root and which has no variables or
 * observables, so a binding pass only clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConstraintBinding extends BaseConstraintBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS = null;

    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public ConstraintBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields are used, and the root is mapped into a one-slot array with no
        // includes and no id table.
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flag value is read and discarded, since there is nothing to bind.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L || false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 keeps hasPendingBindings true until the next executeBindings clears it.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }
}
