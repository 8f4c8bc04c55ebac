/*
 * Lists audio format names in a RecyclerView and tracks one chosen row. Binding shows each name,
 * marks the row whose position equals selectedIndex, and stores that position in the row's tag.
 * SelectClickListener reads the tag on a tap, writes selectedIndex and refreshes the whole list,
 * after which getSelectedItem returns the chosen name.
 */
package d.f.a.e.g.b.format;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xunda.pdf.tool.R;

import app.log.AppUtils;

import java.util.List;

/**
 * Audio formate adapter
 *
 */
public class FormatAdapter extends RecyclerView.Adapter {

    public List<String> list;

    /**
     * -1 means nothing is chosen yet; any other value must be a valid index into list.
     */
    public int selectedIndex = -1;

    public FormatAdapter(List<String> list) {
        this.list = list;
    }

    /**
     * Returns null until a row is tapped, otherwise the name at selectedIndex; for example, index
     * 2 of [MP3, WAV, AAC] gives AAC.
     */
    public String getSelectedItem() {
        if (selectedIndex < 0) {
            return null;
        } else {
            return list.get(selectedIndex);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View childView = AppUtils.inflate(R.layout.item_audio_format_adapter, parent);
        return new FormatHolder(childView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FormatHolder formatHolder = (FormatHolder) holder;

        // Only the first row gets the top-edge background and every other row gets the plain one,
        // so a recycled row is always reset.
        if (position == 0){
            holder.itemView.setBackground(AppUtils.getDrawable(R.drawable.selector_audio_format_top));
        } else {
            holder.itemView.setBackground(AppUtils.getDrawable(R.drawable.select_normal_white_bg));
        }

        String text = list.get(position);
        boolean isSelected = selectedIndex == position;
        formatHolder.nameView.setText(text);
        formatHolder.selectedView.setVisibility(!isSelected ? View.GONE :View.VISIBLE);
        // The tag carries the bound position to the click listener, which has no other way to know
        // the row.
        formatHolder.itemView.setTag(position);
        formatHolder.itemView.setOnClickListener(new SelectClickListener(FormatAdapter.this));
    }

    public class FormatHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;
        public final ImageView selectedView;

        public FormatHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv_name);
            selectedView = itemView.findViewById(R.id.iv_selected);
        }
    }
}
