/*
 * Binds a confirm dialog layout of three views: the root in slot 0 plus the content and confirm
 * text views, which are found by id. No observable data is bound, so executeBindings only takes
 * and clears the dirty flags. The binding's whole cycle is the constructor's invalidateAll
 * followed by one executeBindings pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xunda.pdf.tool.R;

import androidx.databinding.DataBindingComponent;

public class ConfirmDialogBinding2 extends DialogTextBaseBinding {
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The root takes slot 0, so tv_content
     * lands in slot 1 and confirm in slot 2, out of 3 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.confirm, 2);
    }
    /**
     * Starts as -1, every bit set, so hasPendingBindings is true before the constructor's
     * invalidateAll replaces the value with 1.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final LinearLayout rootLayout;
    public ConfirmDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ConfirmDialogBinding2(DataBindingComponent bindingComponent, final View view, Object[] bindings) {
        // Slot 2 (confirm) is passed first and slot 1 (tv_content) second, to match the base
        // constructor's parameter order. The local field count is 0 because no observable is
        // registered, which is also why onFieldChange always returns false.
        super(bindingComponent, view, 0
                , (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
