/*
 * Binds the confirmation layout: it locates the root LinearLayout, the included title bar and
 * three views found by id, and forwards item and bean to the included ContentBinding. Each setter
 * records its change as a bit in mDirtyFlags and requests a rebind. executeBindings takes and
 * clears those bits under the lock, pushes only the changed values into the child, then runs the
 * child's pending bindings. invalidateAll and hasPendingBindings cover both this binding and the
 * child.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import d.d.a.a.BindingIdTables;
import app.audio.cut.LoadingHolder;
import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;
import com.xunda.pdf.tool.R;

public class ConfirmDialogBindingImpl extends ConfirmDialogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    /**
     * The toolbar include is registered here with binding index 1, which the private constructor
     * reads back as bindings[1].
     */
    public static final SparseIntArray sViewsWithIds = BindingIdTables.withIncludes(ConfirmDialogBindingImpl.sIncludes, 0,
            new String[] {"layout_activity_tool_bar"}, new int[] {1}, new int[] {R.layout.layout_activity_tool_bar});

    static {
        // Binding indices: tv_tags→2 (tagsText), tv_content→3 (contentText), bt_confirm→4
        // (confirmButton), matching the casts in the private constructor.
        sViewsWithIds.put(R.id.tv_tags, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.bt_confirm, 4);
    }

    public final LinearLayout mboundView0;
    // bit field
    public long mDirtyFlags = -1L;

    public ConfirmDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills an array of 5 entries, one per binding index 0
        // to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ConfirmDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the included binding is the only observed field, and onFieldChange
        // sees it as localFieldId 0.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[4]
                , (app.ui.binding.ContentBinding) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only views outside sViewsWithIds get their tag cleared; the three views found by id keep
        // theirs.
        this.mboundView0.setTag(null);

        // Registers this binding on the root view under the data binding tag so it can be looked
        // up from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the -1 field initializer with 16 (0x10) and schedules the first rebind, so the
        // first executeBindings pushes both item and bean.
        invalidateAll();
    }

    /**
     * Invalidates all binding expressions and requests a new rebind to refresh UI.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the catch-all bit: it lies inside both masks that executeBindings tests
            // (0x14 and 0x18).
            mDirtyFlags = 16;
        }
        // The child is invalidated too; without this its own bindings would not be refreshed by a
        // full invalidate.
        includedBinding.invalidateAll();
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
        // Pending work in the included bar also counts, since executeBindings flushes the child as
        // part of this binding.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the included ContentBinding; any other id is ignored and
                // reported as no change.
                return onChangeIncludedBinding((app.ui.binding.ContentBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludedBinding(app.ui.binding.ContentBinding includedBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // Bit 0x1 is not tested in executeBindings. It only keeps
                        // hasPendingBindings true until the next flush clears all bits.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(AudioBaseView item) {
        this.item = item;
        synchronized(this) {
            // Example: with only 0x4 set, 0x4 & 0x14 is nonzero so item is pushed, while 0x4 &
            // 0x18 is zero so bean is left alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setBean(BaseViewModel bean) {
        this.bean = bean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setPresenter(LoadingHolder presenter) {}


    /**
     * Called to flush pending data bindings to the UI.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the same lock means a setter that runs during the flush
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once into locals so the pushes below use one snapshot of the
        // values.
        AudioBaseView item = this.item;
        BaseViewModel bean = this.bean;
            if ((dirtyFlags & 0x14L) != 0) {
                            includedBinding.setItem(item);
            }
            if ((dirtyFlags & 0x18L) != 0) {
                            includedBinding.setBean(bean);
            }
        // Flushes the child right after the pushes above, so the bar shows the new values in this
        // same pass.
        ViewDataBinding.executeBindingsOn(includedBinding);
    }
}
