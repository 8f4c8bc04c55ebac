/*
 * Abstract base for a layout whose only exposed view is a SwipeRecyclerView, stored once from the
 * constructor argument and never reassigned.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class RecyclerBinding2 extends ViewDataBinding {

    public RecyclerBinding2(Object bindingComponent, View root, int localFieldCount,
                               SwipeRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
    public final SwipeRecyclerView recyclerView;

}
