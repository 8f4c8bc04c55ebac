/*
 * RecyclerView adapter that shows local audio entries with their name, formatted duration,
 * formatted size and a selection icon. Rows come from the public list, which callers fill and
 * change directly; the adapter only reads it. Each row inflates item_file_select, and its views
 * are held in AudioViewHolder.
 */
package app.transfer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evmeto.pdf.bean.common.LocalAudio;
import com.xunda.pdf.tool.R;

import app.log.AppUtils;
import app.log.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class AudioListAdapter extends RecyclerView.Adapter {
    public List<LocalAudio> list = new ArrayList<>();

    /**
     * Starts at -1, which lies outside every valid position.
     */
    public int selectedIndex = -1;

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Returns null instead of throwing for a position out of range; with 3 items only 0 to 2
     * return an entry, while -1 or 3 give null.
     */
    public LocalAudio getItem(int position) {
        if (position < 0 || position > list.size() - 1) {
            return null;
        }
        return list.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AudioViewHolder.
        AudioViewHolder holder1 = (AudioViewHolder) holder;
        LocalAudio audio = list.get(position);
        holder1.fileName.setText(audio.song);
        holder1.fileDuration.setText(DateUtils.formatDuration(audio.duration));
        holder1.fileSize.setText(AppUtils.formatFileSize(audio.size));
        // The icon follows the item's own selected flag, so a change to that flag shows only after
        // the row is bound again.
        if (audio.isSelected()) {
            holder1.selected.setImageDrawable(AppUtils.getDrawable(R.drawable.selected));
        } else {
            holder1.selected.setImageDrawable(AppUtils.getDrawable(R.drawable.ic_guanyu));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing the parent with attachToRoot false applies the parent's layout parameters while
        // leaving attachment to RecyclerView.
        View view = inflater.inflate(R.layout.item_file_select, parent, false);
        return new AudioViewHolder(view);
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter; it looks up the four row
     * views once when it is created.
     */
    public class AudioViewHolder extends RecyclerView.ViewHolder {
        public final TextView fileName;
        public final TextView fileDuration;
        public final TextView fileSize;
        public final ImageView selected;

        public AudioViewHolder(@NonNull View itemView) {
            super(itemView);
            fileName = itemView.findViewById(R.id.tv_item_file_name);
            fileDuration = itemView.findViewById(R.id.tv_item_file_time);
            fileSize = itemView.findViewById(R.id.tv_item_file_size);
            selected = itemView.findViewById(R.id.iv_item_selected);
        }
    }
}
