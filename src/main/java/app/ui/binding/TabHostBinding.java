/*
 * Maps a six-view layout around a FragmentTabHost into a binding and passes five of those views to
 * the superclass. The root is found by its tag and slots 1 to 5 by id. No data is bound, so
 * executeBindings only clears the bit that invalidateAll sets, and no observable is ever
 * registered.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xunda.pdf.tool.R;

public class TabHostBinding extends AbstractTabHostBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout rootLayout;

    public TabHostBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus the five views listed in the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TabHostBinding(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        // Slot 3 (android.R.id.tabcontent) goes in as content and slot 4 (R.id.tabost_content) as
        // tabcontent. Slot 1, the view_state_bar view, is the one the superclass keeps as
        // tabContent.
        super(bindingComponent, root, 0

                , (android.widget.FrameLayout) bindings[3]
                , (com.evmeto.pdf.ui.FragmentTabHost) bindings[2]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.TabWidget) bindings[5]
                , (android.view.View) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Only resets the flags, so hasPendingBindings reports false until invalidateAll runs
        // again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit suffices because the binding has nothing to refresh; it only makes the
            // binding count as pending until the next pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a slot count of 0 in the constructor, no change is ever reported.
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_state_bar, 1);
        sViewsWithIds.put(R.id.tabhost, 2);
        // Slots 3 and 5 use framework ids rather than the app's own, and mapBindings looks them up
        // the same way.
        sViewsWithIds.put(android.R.id.tabcontent, 3);
        sViewsWithIds.put(R.id.tabost_content, 4);
        sViewsWithIds.put(android.R.id.tabs, 5);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
