/*
 * Binds the empty-list layout. The list and empty-state views are found by id and passed to the
 * base class, and the root layout is slot 0. Because there are no variables or observables, a
 * binding pass only resets the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xunda.pdf.tool.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class EmptyBinding extends BaseEmptyBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * These ids place the recycler view in slot 1 and the empty layout in slot 2 of the three-slot
     * array, while slot 0 is the tagged root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.file_smrecyclerview, 1);
        VIEW_IDS.put(R.id.rl_empt, 2);
    }

    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public EmptyBinding(DataBindingComponent bindingComponent, View root) {
        // Mapping happens first so the array can feed the super call.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private EmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SwipeRecyclerView) bindings[1], (RelativeLayout) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Storing the binding on the root lets the library return it for this view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L || false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pass as pending, and executeBindings resets it to 0.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

}
