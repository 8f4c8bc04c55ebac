package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.common.base.AudioBaseView;
import app.common.base.BaseViewModel;
import app.file.action.FileExportListener;

public abstract class BaseFileListBinding extends ViewDataBinding {

    /* source Databinding 变量 */
    public AudioBaseView transferSummary;
    public BaseViewModel transferItem;
    public FileExportListener fileListViewModel;

    /* uis */
    public final TitleBarBinding includedTitleBar;
    public final SwipeRecyclerView recyclerView;

    public BaseFileListBinding(Object bindingComponent, View root, int localFieldCount, TitleBarBinding includedTitleBar,
                               SwipeRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);

        this.includedTitleBar = includedTitleBar;
        if (this.includedTitleBar != null) {
            this.includedTitleBar.MR = this;
        }

        this.recyclerView = recyclerView;
    }

    public abstract void setTransferSummary(AudioBaseView data);

    public abstract void setTransferItem(BaseViewModel data);

    public abstract void setFileListViewModel(FileExportListener data);
}
