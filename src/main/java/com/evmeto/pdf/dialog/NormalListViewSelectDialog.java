/*
 * Bottom sheet that lists CommonDataBean items and reports the tapped one to an ItemSelectListener
 * before closing. The adapter and list view are wired once in the constructor over a single list
 * instance, which setData later refills in place. The cancel view only dismisses.
 */
package com.evmeto.pdf.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evmeto.pdf.app.base.dialog.AppDialog;
import com.evmeto.pdf.bean.common.CommonDataBean;
import com.xunda.pdf.tool.R;

import modules.pdf.core.dialog.DismissClickListener;
import modules.pdf.core.dialog.adapter.CommonListAdapter;

import java.util.ArrayList;
import java.util.List;

public class NormalListViewSelectDialog extends AppDialog implements AdapterView.OnItemClickListener {

    public ItemSelectListener listener;
    public final CommonListAdapter adapter;
    public final ListView listView;
    /**
     * Must stay the instance handed to the adapter; assigning a new list here would leave the
     * adapter showing the old one.
     */
    public List<CommonDataBean> list;

    public NormalListViewSelectDialog(Context context) {
        super(context, R.style.bottom_pop_up_dialog);
        this.setContentView(R.layout.dialog_normal_listview_select);

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        list = new ArrayList<>();
        adapter = new CommonListAdapter(list);
        listView = this.findViewById(R.id.listview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        this.findViewById(R.id.tv_canel).setOnClickListener(new DismissClickListener(this));
    }

    /**
     * Copies the items rather than keeping the caller's list, so later changes by the caller are
     * not shown. notifyDataSetChanged makes the list view redraw.
     */
    public void setData(List<CommonDataBean> list, ItemSelectListener listener) {

        this.list.clear();
        this.listener = listener;
        this.list.addAll(list);
        this.adapter.notifyDataSetChanged();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions past the data are ignored without closing.
        if (position >= list.size()) {
            return;
        }
        CommonDataBean dataBean = list.get(position);
        if (null != listener) {
            listener.onItemSelected(dataBean);
        }
        this.dismiss();
    }

    public interface ItemSelectListener {
        void onItemSelected(CommonDataBean dataBean);
    }
}
