/*
 * Wires the two rows of the share dialog to a ShareAppClickListener. setViewModel stores the
 * listener, sets bit 0x1 and requests a rebind. executeBindings then wraps the listener in two
 * reusable click listeners, one calling onShareAppClick from mboundView1 and one calling canel
 * from mboundView2. The layout has no includes, no id-only views and no observables, so the only
 * dirty bits are 0x1 (view model) and 0x2 (invalidate all).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.pdf.common.dialog.shareapp.click.ShareAppClickListener;

/**
 * Binds dialog_share_app: the share row (onShareAppClick) and the cancel row.
 */
public class DialogShareAppBinding extends ShareAppBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings collects only the three bound
        // views.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final LinearLayout mboundView0;
    public final TextView mboundView1;
    public final TextView mboundView2;
    /**
     * Each wrapper is created on first need and repointed at the current view model on every
     * listener pass.
     */
    public OnClickListenerImpl mViewModelOnShareAppClickAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mViewModelCanelAndroidViewViewOnClickListener;
    // bit field
    public long mDirtyFlags = -1L;

    public DialogShareAppBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogShareAppBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 falls in the only mask, 0x3, so it forces the listener pass; the constructor
            // relies on this for the first binding.
            mDirtyFlags = 0x2L;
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
        // No variable id is handled here, so callers must use setViewModel.
        return false;
    }

    @Override
    public void setViewModel(ShareAppClickListener viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a setViewModel call during the pass
            // is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareAppClickListener viewModel = this.viewModel;
        OnClickListenerImpl onShareAppClickListener = null;
        OnClickListenerImpl1 canelListener = null;

        // Either bit reruns the block. A null view model leaves both locals null and clears both
        // rows' click listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                onShareAppClickListener = (((mViewModelOnShareAppClickAndroidViewViewOnClickListener == null) ? (mViewModelOnShareAppClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnShareAppClickAndroidViewViewOnClickListener).setValue(viewModel));
                canelListener = (((mViewModelCanelAndroidViewViewOnClickListener == null) ? (mViewModelCanelAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelCanelAndroidViewViewOnClickListener).setValue(viewModel));
            }
            this.mboundView1.setOnClickListener(onShareAppClickListener);
            this.mboundView2.setOnClickListener(canelListener);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private ShareAppClickListener value;

        /**
         * This returns itself only for a non-null listener, so an attached wrapper never calls
         * onShareAppClick on null.
         */
        public OnClickListenerImpl setValue(ShareAppClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onShareAppClick(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private ShareAppClickListener value;

        /**
         * Same pattern as OnClickListenerImpl: the wrapper is attached to the cancel row and
         * forwards clicks to canel.
         */
        public OnClickListenerImpl1 setValue(ShareAppClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.canel(arg0);
        }
    }
}
