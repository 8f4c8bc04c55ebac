/*
 * Shows saved audio files as rows of file path and creation date, each with a convert button. The
 * host fills the public list and sets listener. Every button shares that one listener and carries
 * its row position as a tag, so the listener can look up the entry in list by that tag.
 */
package d.f.a.e.g.conversion;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evmeto.pdf.db.entity.AudioFileEntity;
import com.xunda.pdf.tool.R;

import app.log.AppUtils;
import app.log.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Audio formate adapter
 *
 */
public class ConversionAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so no rows appear until the host fills or replaces it and notifies the
     * adapter.
     */
    public List<AudioFileEntity> list = new ArrayList<>();
    public View.OnClickListener listener;

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View childView = AppUtils.inflate(R.layout.item_format_conversion_adapter, parent);
        return new ConversionHolder(childView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ConversionHolder conHolder = (ConversionHolder) holder;

        AudioFileEntity entity = list.get(position);

        conHolder.nameView.setText(entity.getFilePath());
        final StringBuffer buffer = new StringBuffer();
        conHolder.infoView.setText(DateUtils.formatDateWithWeek(entity.getCreateTime()));

        // The tag is the position at bind time, so changing list without a notify call leaves
        // stale positions on visible buttons.
        conHolder.convertView.setTag(position);
        conHolder.convertView.setOnClickListener(listener);
    }

    public class ConversionHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;
        public final TextView infoView;
        public final TextView convertView;

        public ConversionHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv_audio_file_name);
            infoView = itemView.findViewById(R.id.tv_audio_file_infor);
            convertView = itemView.findViewById(R.id.iv_format_conversion);
        }
    }
}
