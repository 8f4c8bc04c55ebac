/*
 * Logs the match count at verbose level when a filter pass completes; the fragment argument is not
 * kept.
 */
package app.audio.kind;

import android.util.Log;
import android.widget.Filter;

/**
 * 过滤完成监听器
 */
public class FilterCompleteLogger implements Filter.FilterListener {
    public FilterCompleteLogger(AudioKindFileFragment fragment) {
    }

    @Override
    public void onFilterComplete(int count) {
        Log.v("onFilterComplete=", count+"");
    }
}
