package d.d.a.a;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

/**
 * Shared set-up of the generated bindings' static tables: declares the included layouts of one
 * bound view and returns the empty id table that each binding then fills with its views' ids.
 */
public class BindingIdTables {

    public static SparseIntArray withIncludes(ViewDataBinding.IncludedLayouts includes, int index, String[] layouts,
            int[] indexes, int[] layoutIds) {
        includes.setIncludes(index, layouts, indexes, layoutIds);
        return new SparseIntArray();
    }
}
