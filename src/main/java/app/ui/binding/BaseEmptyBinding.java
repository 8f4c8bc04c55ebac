/*
 * Abstract base for the empty-list screen binding; its constructor passes only the component, the
 * root view and the local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class BaseEmptyBinding extends ViewDataBinding {

    public BaseEmptyBinding(Object bindingComponent, View root, int localFieldCount, SwipeRecyclerView recyclerView,
                            RelativeLayout layoutEmpty) {
        super(bindingComponent, root, localFieldCount);

    }
}
