/*
 * Wires the six rows of the share-and-save dialog to a single ShareAppAndFileClickListener.
 * setViewModel stores the listener, sets bit 0x1 and requests a rebind. executeBindings then wraps
 * the listener in six reusable click listeners, each forwarding to a different method, and
 * attaches them to the six row views in order. Without includes, id-only views or observables,
 * only bits 0x1 (view model) and 0x2 (invalidate all) exist. The constructor's invalidateAll makes
 * the first pass attach all six listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.pdf.common.dialog.shareapp.click.ShareAppAndFileClickListener;

/**
 * Binds dialog_share_app_file: one row per share or save action, and the cancel row.
 */
public class DialogShareAppFileBinding extends ShareAppAndFileBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings collects only the bound
        // views.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final LinearLayout mboundView0;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView4;
    public final TextView mboundView5;
    public final TextView mboundView6;
    /**
     * There is one lazily created wrapper per row, kept across passes and repointed at the current
     * view model each time the listener block runs.
     */
    public OnClickListenerImpl mViewModelOnShareWeChatAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mViewModelOnShareFileAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mViewModelOnSaveClickAndroidViewViewOnClickListener;
    public OnClickListenerImpl3 mViewModelOnShareAppAndroidViewViewOnClickListener;
    public OnClickListenerImpl4 mViewModelOnShareAppClickAndroidViewViewOnClickListener;
    public OnClickListenerImpl5 mViewModelCanelAndroidViewViewOnClickListener;
    // bit field
    public long mDirtyFlags = -1L;

    public DialogShareAppFileBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root layout and the six row text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogShareAppFileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 falls in the only mask, 0x3, so this single bit forces every listener to be
            // reattached.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is no included binding, so only this binding's own bits decide the answer.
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
    public void setViewModel(ShareAppAndFileClickListener viewModel) {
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
            // sets 0x1 for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareAppAndFileClickListener viewModel = this.viewModel;
        OnClickListenerImpl onShareWeChatListener = null;
        OnClickListenerImpl1 onShareFileListener = null;
        OnClickListenerImpl2 onSaveClickListener = null;
        OnClickListenerImpl3 onShareAppListener = null;
        OnClickListenerImpl4 onShareAppClickListener = null;
        OnClickListenerImpl5 canelListener = null;

        // 0x3 covers both bits. For example, setViewModel(null) sets 0x1, so the block runs, every
        // local stays null and all six rows lose their click listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                onShareWeChatListener = (((mViewModelOnShareWeChatAndroidViewViewOnClickListener == null) ? (mViewModelOnShareWeChatAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnShareWeChatAndroidViewViewOnClickListener).setValue(viewModel));
                onShareFileListener = (((mViewModelOnShareFileAndroidViewViewOnClickListener == null) ? (mViewModelOnShareFileAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnShareFileAndroidViewViewOnClickListener).setValue(viewModel));
                onSaveClickListener = (((mViewModelOnSaveClickAndroidViewViewOnClickListener == null) ? (mViewModelOnSaveClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnSaveClickAndroidViewViewOnClickListener).setValue(viewModel));
                onShareAppListener = (((mViewModelOnShareAppAndroidViewViewOnClickListener == null) ? (mViewModelOnShareAppAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnShareAppAndroidViewViewOnClickListener).setValue(viewModel));
                onShareAppClickListener = (((mViewModelOnShareAppClickAndroidViewViewOnClickListener == null) ? (mViewModelOnShareAppClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelOnShareAppClickAndroidViewViewOnClickListener).setValue(viewModel));
                canelListener = (((mViewModelCanelAndroidViewViewOnClickListener == null) ? (mViewModelCanelAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelCanelAndroidViewViewOnClickListener).setValue(viewModel));
            }
            // Rows map to methods as follows: 1 onShareWeChat, 2 onShareFile, 3 onSaveClick, 4
            // onShareApp, 5 onShareAppClick, 6 canel.
            this.mboundView1.setOnClickListener(onShareWeChatListener);
            this.mboundView2.setOnClickListener(onShareFileListener);
            this.mboundView3.setOnClickListener(onSaveClickListener);
            this.mboundView4.setOnClickListener(onShareAppListener);
            this.mboundView5.setOnClickListener(onShareAppClickListener);
            this.mboundView6.setOnClickListener(canelListener);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private ShareAppAndFileClickListener value;

        /**
         * This returns null for a null listener, so a row never gets a wrapper whose onClick would
         * dereference null. The wrapper serves row mboundView1.
         */
        public OnClickListenerImpl setValue(ShareAppAndFileClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onShareWeChat(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private ShareAppAndFileClickListener value;

        /**
         * Same pattern as OnClickListenerImpl, for row mboundView2, forwarding to onShareFile.
         */
        public OnClickListenerImpl1 setValue(ShareAppAndFileClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onShareFile(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private ShareAppAndFileClickListener value;

        /**
         * Same pattern as OnClickListenerImpl, for row mboundView3, forwarding to onSaveClick.
         */
        public OnClickListenerImpl2 setValue(ShareAppAndFileClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onSaveClick(arg0);
        }
    }

    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private ShareAppAndFileClickListener value;

        /**
         * Same pattern as OnClickListenerImpl, for row mboundView4, forwarding to onShareApp.
         */
        public OnClickListenerImpl3 setValue(ShareAppAndFileClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onShareApp(arg0);
        }
    }

    public static class OnClickListenerImpl4 implements View.OnClickListener {
        private ShareAppAndFileClickListener value;

        /**
         * Same pattern as OnClickListenerImpl, for row mboundView5, forwarding to onShareAppClick.
         */
        public OnClickListenerImpl4 setValue(ShareAppAndFileClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onShareAppClick(arg0);
        }
    }

    public static class OnClickListenerImpl5 implements View.OnClickListener {
        private ShareAppAndFileClickListener value;

        /**
         * Same pattern as OnClickListenerImpl, for the cancel row mboundView6, forwarding to
         * canel.
         */
        public OnClickListenerImpl5 setValue(ShareAppAndFileClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.canel(arg0);
        }
    }
}
