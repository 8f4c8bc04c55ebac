/*
 * Whenever the adapter reports a full data change, asks the FileRecyclerView to refresh its empty
 * view. Range notifications such as inserts do not reach this override.
 */
package app.ui.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.evmeto.pdf.ui.FileRecyclerView;

public class FileAdapterObserver extends RecyclerView.AdapterDataObserver{
    public final FileRecyclerView fileRecyclerView;

    public FileAdapterObserver(FileRecyclerView fileRecyclerView) {
        this.fileRecyclerView = fileRecyclerView;
    }

    @Override
    public void onChanged() {
        FileRecyclerView.refreshEmptyView(this.fileRecyclerView);
    }
}
