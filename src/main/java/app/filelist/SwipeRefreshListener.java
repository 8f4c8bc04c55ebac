/*
 * Answers a pull-to-refresh by posting a RefreshPostTask on the fragment's handler, so message 2
 * is sent 3000 ms later.
 */
package app.filelist;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FileFragment fragment;

    public SwipeRefreshListener(FileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        FileFragment.getHandler(fragment).postDelayed(new RefreshPostTask(this), 3000L);
    }
}
