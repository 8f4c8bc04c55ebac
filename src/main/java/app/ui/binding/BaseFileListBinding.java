/*
 * Abstract base for a file list screen binding. It holds the three bound variables, the included
 * title bar and the recycler view, and leaves the three setters to the concrete binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;
import app.file.action.FileExportListener;

public abstract class BaseFileListBinding extends ViewDataBinding {

    /* source Databinding 变量 */
    public AudioBaseView transferSummary;
    public BaseViewModel transferItem;
    public FileExportListener fileListViewModel;

    /* uis */
    public final ContentBinding includedTitleBar;
    public final SwipeRecyclerView recyclerView;

    public BaseFileListBinding(Object bindingComponent, View root, int localFieldCount, ContentBinding includedTitleBar,
                               SwipeRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);

        this.includedTitleBar = includedTitleBar;
        // Marking this binding as the container sends the title bar's rebind requests through this
        // binding; the null check allows a layout without the include.
        if (this.includedTitleBar != null) {
            this.includedTitleBar.mContainingBinding = this;
        }

        this.recyclerView = recyclerView;
    }

    public abstract void setBaseView(AudioBaseView data);

    public abstract void setViewModel(BaseViewModel data);

    public abstract void setExportListener(FileExportListener data);
}
