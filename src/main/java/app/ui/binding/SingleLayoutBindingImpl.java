/*
 * Binds a layout whose only mapped view is its root LinearLayout, with no variables, includes or
 * observed fields. The dirty flag only makes the binding report pending work until the first flush
 * clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class SingleLayoutBindingImpl extends SingleLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both tables are null: mapBindings needs no id lookup or includes to fill the single root
     * slot.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout mboundView0;
    // bit field
    public long mDirtyFlags = -1L;

    public SingleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot, index 0, holding the root LinearLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SingleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);


        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Invalidates all binding expressions and requests a new rebind to refresh UI.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings return true; this 1 is cleared by the
            // next executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * @return true if any {@link ViewDataBinding}s have pending updates.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called to flush pending data bindings to the UI.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is all the flush does, and it makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change is ever accepted.
        return false;
    }

}
