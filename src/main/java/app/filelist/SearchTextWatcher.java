/*
 * Filters the file list on each change to the search text. It passes a FilterCompleteListener,
 * which reports to the fragment whether anything matched.
 */
package app.filelist;

import android.text.Editable;
import android.text.TextWatcher;

import d.f.a.e.main.filelist.FileListAdapter;

public class SearchTextWatcher implements TextWatcher {
    public final FileFragment fragment;

    public SearchTextWatcher(FileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        FileListAdapter adapter = FileFragment.getAdapter(fragment);
        // The filter is created on the first keystroke and reused for later ones.
        if (adapter.filter == null) {
            adapter.filter = adapter.new FileFilter(null);
        }
        // Filtering completes asynchronously, so the refresh on the next line can run before the
        // filtered results arrive.
        adapter.filter.filter(s, new FilterCompleteListener(this, s));
        FileFragment.getAdapter(fragment).notifyDataSetChanged();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
