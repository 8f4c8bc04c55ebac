/*
 * Dialog listing string menu entries in a RecyclerView. createAdapter builds the backing list and
 * adapter, updateList replaces their contents, and a tapped entry is passed to the listener before
 * the dialog closes.
 */
package com.evmeto.pdf.dialog.simple;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.format.list.MenuChoiceCallback;
import app.log.AppUtils;

import com.evmeto.pdf.dialog.base.BaseRecyclerDialog;
import com.xunda.pdf.tool.R;

import app.pdf.common.dialog.list.DialogShowListener;
import app.pdf.common.dialog.list.ItemClickCallback;
import app.pdf.common.dialog.list.SimpleListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SimpleRecyclerListDialog extends BaseRecyclerDialog implements SimpleListAdapter.ItemSelectListener {

    public List<String> list;

    public SimpleListAdapter adapter;
    public ItemClickCallback listener;

    public SimpleRecyclerListDialog(Context context) {
        super(context);
        // The confirm button is labelled as a cancel action, matching confirm(), which only
        // dismisses.
        setConfirmStyle("取消", AppUtils.getColor(R.color.color_666666));
        setOnShowListener(new DialogShowListener(this));
    }

    public static SimpleListAdapter getAdapter(SimpleRecyclerListDialog dialog) {
        return dialog.adapter;
    }

    /**
     * Needs createAdapter to have run first, since list and adapter are null before then; a null
     * argument leaves the list unchanged.
     */
    public void updateList(List<String> l) {
        if (l == null) {
            return;
        }
        // Clears and refills the same list object because the adapter holds that reference.
        list.clear();
        list.addAll(l);
        adapter.notifyDataSetChanged();
    }

    public void setListener(ItemClickCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onItemSelected(String menu) {
        // The listener must also implement MenuChoiceCallback, as it is cast to that type here.
        if (listener != null) {
            ((MenuChoiceCallback) listener).onMenuSelected(menu);
        }
        dismiss();
    }


    @Override
    public RecyclerView.Adapter createAdapter() {
        list = new ArrayList<>();
        adapter = new SimpleListAdapter(list);
        adapter.listener = this;
        return adapter;
    }

    @Override
    public void confirm() {
        dismiss();
    }

}
