/*
 * Binds a layout whose only bound view is a GridLayout. The constructor maps the root's views,
 * tags itself on the root and marks everything dirty. executeBindings then only takes and clears
 * the dirty flags, because no variable or expression is bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;

import androidx.databinding.ViewDataBinding;

public class GridBinding extends GridBindingBase2 {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS = null;

    // state
    public long dirtyFlags = -1;

    public GridBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0,
                ((GridLayout) ViewDataBinding.mapBindings(_bindingComponent, _root, 1, INCLUDES, VIEW_IDS)[0]));
        this.GridLayout1.setTag(null);
        _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
