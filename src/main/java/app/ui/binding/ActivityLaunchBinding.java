/*
 * Binds the launch screen's root, which has no variables, observables or includes. Construction
 * maps one view and marks an initial pass. That pass only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds activity_launch, the launcher's splash, which has no variables.
 */
public class ActivityLaunchBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Neither includes nor id lookups are needed. The single mapped view is the root at index
        // 0.
        sViewsWithIds = null;
    }

    public final RelativeLayout mboundView0;
    // bit field
    public long mDirtyFlags = -1L;

    public ActivityLaunchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActivityLaunchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots, since nothing is observed.
        super(bindingComponent, root, 0);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 only marks the initial pass as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since this layout declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change is ever claimed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is copied to views. Clearing the flag makes hasPendingBindings return false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
