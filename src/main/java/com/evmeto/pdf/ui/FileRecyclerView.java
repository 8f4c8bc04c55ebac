/*
 * RecyclerView that shows a separate empty view when its adapter has no items. setAdapter moves a
 * shared data observer from the old adapter to the new one, and setEmptyView or refreshEmptyView
 * toggle the empty view from the current item count.
 */
package com.evmeto.pdf.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.widget.FileAdapterObserver;

public class FileRecyclerView extends RecyclerView {

    public AdapterDataObserver observer = new FileAdapterObserver(this);

    public View emptyView;

    public FileRecyclerView(Context context) {
        super(context, null, 0);
    }

    public FileRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public FileRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static void refreshEmptyView(FileRecyclerView that) {
        that.updateEmptyView();
    }

    public final void updateEmptyView() {
        // Does nothing until both an empty view and an adapter are set.
        if (emptyView == null || getAdapter() == null) return;
        boolean hasItems = getAdapter().getItemCount() > 0;
        emptyView.setVisibility(hasItems ? GONE : VISIBLE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        final Adapter oldAdapter = getAdapter();
        // Unregistering first keeps the observer attached to only the current adapter.
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
    }

    public void setEmptyView(View view) {
        emptyView = view;
        updateEmptyView();
    }

}
