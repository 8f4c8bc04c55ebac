/*
 * Keeps a swipe-capable RecyclerView and a RelativeLayout that a subclass takes from its inflated
 * layout and passes up; nothing here binds data to them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {

    public final SwipeRecyclerView recyclerView;

    public final RelativeLayout emptyView;

    public AbstractRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      SwipeRecyclerView recyclerView, RelativeLayout rlEmpt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        // The rlEmpt argument is kept under the name emptyView.
        this.emptyView = rlEmpt;
    }

}
