/*
 * RecyclerView adapter that shows a list of ItemDetail entries, each as a tags label and a content
 * text. It renders straight from the list it was given, so callers such as MaterialListCallback
 * fill that same list and then ask for a refresh. Each view holder wires two click listeners that
 * reach back through the listener field, so listener must be set before views are created.
 */
package app.material;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xunda.pdf.tool.R;

import app.model.ItemDetail;

import java.util.List;

/**
 * 素材适配器
 */
public class MaterialAdapter extends RecyclerView.Adapter {

    /**
     * Passed to every holder when the holder is created, so it must be set before the RecyclerView
     * first creates views; existing holders keep the value they got.
     */
    public OnItemClickListener listener;

    /**
     * Holds the caller's list by reference, so edits made by the caller show up after
     * notifyDataSetChanged.
     */
    public List<ItemDetail> list;

    public MaterialAdapter(List<ItemDetail> dataList, String tabType) {
        this.list = dataList;
    }

    public List<ItemDetail> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        MaterialViewHolder mViewHolder = (MaterialViewHolder) holder;
        ItemDetail itemDetail = list.get(position);
        mViewHolder.label.setText(itemDetail.tags);
        mViewHolder.content.setText(itemDetail.content);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_material_detail, parent, false);
        return new MaterialViewHolder(holder, listener);
    }

    public interface OnItemClickListener {

    }

    public class MaterialViewHolder extends RecyclerView.ViewHolder {

        public final TextView label; // 标签
        public final TextView content;
        public final TextView actionText;

        public MaterialViewHolder(View itemView, OnItemClickListener l) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_label);
            content = itemView.findViewById(R.id.tv_content);
            actionText = itemView.findViewById(R.id.tv_right);
            itemView.findViewById(R.id.ll_contain)
                    .setOnClickListener(new ContentClickListener(this, MaterialAdapter.this, l));
            actionText.setOnClickListener(new TagClickListener(this, MaterialAdapter.this, l));
        }

    }

}
