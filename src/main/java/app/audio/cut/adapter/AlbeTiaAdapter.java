/*
 * Binds a list of audio file records to RecyclerView rows, each showing the stored file path and a
 * line with creation date, size and, when known, duration. The caller sets the public list and
 * click listener, and both are read at bind time. Each row's convert view carries its adapter
 * position as a tag, so the one shared listener can tell which entry was tapped.
 */
package app.audio.cut.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmeto.pdf.db.entity.AudioFileEntity;
import com.xunda.pdf.tool.R;

import app.audio.MediaUtils;
import app.log.AppUtils;
import app.log.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AlbeTiaAdapter extends RecyclerView.Adapter {

    public View.OnClickListener listener;
    /**
     * Read directly by getItemCount and onBindViewHolder. The adapter never notifies itself of
     * changes, so whoever edits this list must do it.
     */
    public List<AudioFileEntity> list = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppUtils.inflate(R.layout.item_audio_cut_adapter, parent);
        return new AudioItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AudioItemHolder itemAudioHolder = (AudioItemHolder) holder;
        AudioFileEntity model = list.get(position);
        View.OnClickListener listener = this.listener;

        itemAudioHolder.nameView.setText(model.getFilePath());
        StringBuffer buffer = new StringBuffer();
        buffer.append(DateUtils.formatDate(model.getCreateTime()));
        // A stored size of zero or less falls back to measuring the file on disk. Its path is the
        // stored path resolved against MediaUtils.getFileDir().
        if (model.getFileSize() > 0) {
            buffer.append("  ").append(AppUtils.formatFileSize(model.getFileSize()));
        }else {
            buffer.append("  ").append(AppUtils.getFormattedFileSize(new File(MediaUtils.getFileDir(),model.getFilePath()).getAbsolutePath()));
        }
        if (model.getDuration() > 0) {
            buffer.append("  ").append(DateUtils.formatDuration(model.getDuration()));
        }

        itemAudioHolder.infoView.setText(buffer.toString());
        // The tag is fixed at bind time, so it only matches the list while rows are rebound after
        // moves or removals.
        itemAudioHolder.convertView.setTag(position);
        itemAudioHolder.convertView.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class AudioItemHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;
        public final TextView infoView;
        public final TextView convertView;

        public AudioItemHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_audio_file_name);
            infoView = itemView.findViewById(R.id.tv_audio_file_infor);
            convertView = itemView.findViewById(R.id.iv_format_conversion);
        }
    }


}
