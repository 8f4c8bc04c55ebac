/*
 * Binds the help centre screen, whose one variable is a BaseView presenter. setPresenter stores it
 * and sets bit 0x1; executeBindings wraps it in a reusable click listener on the text view at
 * index 1, which calls outAct. Bit 0x2 marks a full invalidate, and no observables are registered.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import core.pdf.app.ui.base.view.BaseView;

/**
 * Binds activity_helper_centre: the presenter's outAct is the back button's click.
 */
public class ActivityHelperCentreBinding extends HelpCentreBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No includes and no id lookups. The two mapped views are the root at index 0 and the text
        // view at index 1.
        sViewsWithIds = null;
    }

    public final LinearLayout mboundView0;
    public final TextView mboundView1;
    public OnClickListenerImpl mPresenterOutActAndroidViewViewOnClickListener;
    // bit field
    public long mDirtyFlags = -1L;

    public ActivityHelperCentreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityHelperCentreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots: the presenter is a plain variable, not an observable.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidate bit. 0x1 belongs to the presenter.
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
        // Returns false for every id, so the presenter is set only through setPresenter.
        return false;
    }

    @Override
    public void setPresenter(BaseView presenter) {
        this.presenter = presenter;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseView presenter = this.presenter;
        OnClickListenerImpl outActListener = null;

        // 0x3 covers a new presenter or a full invalidate. Either one resets the text view's click
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {
            if (presenter != null) {
                // The cached wrapper is reused and retargeted. With a null presenter,
                // outActListener stays null and the click listener is cleared.
                outActListener = (((mPresenterOutActAndroidViewViewOnClickListener == null) ? (mPresenterOutActAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOutActAndroidViewViewOnClickListener).setValue(presenter));
            }
            this.mboundView1.setOnClickListener(outActListener);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private BaseView value;

        public OnClickListenerImpl setValue(BaseView value) {
            this.value = value;
            // Null in, null out, so clearing the presenter removes the listener instead of
            // attaching one with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // No null check is needed: the wrapper is attached only while its value is non-null.
            this.value.outAct(arg0);
        }
    }
}
