package app.pdf.common.dialog.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xunda.pdf.tool.R;

import app.log.AppUtils;

import java.util.List;

/**
 * Rows of SimpleRecyclerListDialog: one line of text each; a tap hands the row's text to listener.
 * It keeps the list it was given, so the dialog changes that list in place and notifies.
 */
public class SimpleListAdapter extends RecyclerView.Adapter {
    public final List<String> list;
    public ItemSelectListener listener;

    public SimpleListAdapter(List<String> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextHolder(AppUtils.inflate(R.layout.item_list_text, parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextHolder textHolder = (TextHolder) holder;
        String menu = list.get(position);
        textHolder.nameView.setText(menu);
        textHolder.itemView.setOnClickListener(new ItemClickListener(this, menu));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface ItemSelectListener {
        void onItemSelected(String menu);
    }

    public static class TextHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public TextHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Reads the adapter's listener at click time, so it may be set after the rows are bound.
     */
    public static class ItemClickListener implements View.OnClickListener {
        public final SimpleListAdapter adapter;
        public final String menu;

        public ItemClickListener(SimpleListAdapter adapter, String menu) {
            this.adapter = adapter;
            this.menu = menu;
        }

        @Override
        public void onClick(View v) {
            if (adapter.listener != null) {
                adapter.listener.onItemSelected(menu);
            }
        }
    }
}
