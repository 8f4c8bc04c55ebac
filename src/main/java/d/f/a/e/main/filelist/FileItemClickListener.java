/*
 * Forwards a click to an IndexChangeListener as the holder's adapter position, read at click time
 * so it reflects where the row is now. The adapter argument is not stored.
 */
package d.f.a.e.main.filelist;

import android.view.View;

import d.f.a.e.main.filelist.FileListAdapter.FileViewHolder;
import app.me.callback.IndexChangeListener;

public class FileItemClickListener implements View.OnClickListener {

    public final FileViewHolder viewHolder;
    public final IndexChangeListener listener;

    public FileItemClickListener(FileViewHolder viewHolder, FileListAdapter fileListAdapter, IndexChangeListener listener) {
        this.viewHolder = viewHolder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Can be RecyclerView.NO_POSITION (-1) while the item is being removed or right after a
        // data change, and that value is passed on as it is.
        int pos = viewHolder.getAdapterPosition();
        // A null listener turns the click into a no-op.
        if (listener != null) {
            listener.onIndexChanged(pos);
        }
    }
}
