package modules.pdf.core.dialog.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evmeto.pdf.bean.common.CommonDataBean;
import com.xunda.pdf.tool.R;

import app.log.AppUtils;

import java.util.List;

/**
 * ListView rows of NormalListViewSelectDialog: one line with the item's name. It keeps the list
 * it was given, so the dialog changes that list in place and notifies.
 */
public class CommonListAdapter extends BaseAdapter {
    public final List<CommonDataBean> list;

    public CommonListAdapter(List<CommonDataBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = AppUtils.inflate(R.layout.item_list_text, parent);
        }
        TextView nameView = convertView.findViewById(R.id.tv_name);
        nameView.setText(list.get(position).getName());
        return convertView;
    }
}
