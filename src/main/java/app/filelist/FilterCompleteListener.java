/*
 * Reports the result of one search filter run to the fragment's handler: message 100 when nothing
 * matched, 101 otherwise.
 */
package app.filelist;

import android.util.Log;
import android.widget.Filter;

public class FilterCompleteListener implements Filter.FilterListener {
    public final SearchTextWatcher watcher;
    public final CharSequence query;


    public FilterCompleteListener(SearchTextWatcher watcher, CharSequence query) {
        this.watcher = watcher;
        this.query = query;
    }

    @Override
    public void onFilterComplete(int count) {
        // The query is kept only for this log line.
        Log.v("onFilterComplete=", "" + query);
        if (count == 0) {
            FileFragment.getHandler(watcher.fragment).sendEmptyMessage(100);
        } else {
            FileFragment.getHandler(watcher.fragment).sendEmptyMessage(101);
        }
    }
}
