/*
 * Closes itself when a row inside list is tapped, first fetching that row's CommonDataBean and its
 * name. Taps on positions past the end of list are ignored and the dialog stays open.
 */
package com.evmeto.pdf.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.evmeto.pdf.app.base.dialog.AppDialog;
import com.evmeto.pdf.bean.common.CommonDataBean;

import java.util.List;

public class NormalListViewWithCheckDialog extends AppDialog implements AdapterView.OnItemClickListener {

    public List<CommonDataBean> list;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position >= list.size()) {
            return;
        }
        CommonDataBean dataBean = list.get(position);
        String name = dataBean.getName();

        dismiss();
    }

    protected NormalListViewWithCheckDialog() {
        super(null);
    }
}
