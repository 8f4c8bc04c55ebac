/*
 * Binds a layout of seven image views under a root LinearLayout, passing them in order to the
 * ImageBinding constructor. It has no variables, includes or observed fields. Binding work is
 * therefore limited to the dirty flag, which starts pending after construction and is cleared by
 * the first executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.xunda.pdf.tool.R;

public class TempImagesBinding extends ImageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id table for the image views: iv_temp_2 through iv_temp_8 take binding indices 1 through 7,
     * in that order.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_temp_2, 1);
        sViewsWithIds.put(R.id.iv_temp_3, 2);
        sViewsWithIds.put(R.id.iv_temp_4, 3);
        sViewsWithIds.put(R.id.iv_temp_5, 4);
        sViewsWithIds.put(R.id.iv_temp_6, 5);
        sViewsWithIds.put(R.id.iv_temp_7, 6);
        sViewsWithIds.put(R.id.iv_temp_8, 7);
    }

    public final LinearLayout mboundView0;
    // bit field
    public long mDirtyFlags = -1L;

    public TempImagesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: index 0 is the root LinearLayout and 1 to 7 are the image views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TempImagesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes bindings[1] to bindings[7] by position, so the ImageBinding parameter order must
        // match iv_temp_2 to iv_temp_8. Local field count 0 means nothing is observed.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[2],
                (android.widget.ImageView) bindings[3],
                (android.widget.ImageView) bindings[4],
                (android.widget.ImageView) bindings[5],
                (android.widget.ImageView) bindings[6],
                (android.widget.ImageView) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root is the only slot outside sViewsWithIds and the only one whose tag is cleared.
        this.mboundView0.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves one pending flag (1) and schedules a rebind.
        invalidateAll();
    }

    /**
     * Invalidates all binding expressions and requests a new rebind to refresh UI.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings resets it.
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
            // Clearing the flag is the whole flush; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no local fields are observed.
        return false;
    }

}
