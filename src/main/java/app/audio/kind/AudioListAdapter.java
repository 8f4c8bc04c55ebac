/*
 * Shows LocalAudio rows in a RecyclerView, each with a name, an icon chosen from the extension, a
 * date-plus-size line and a click target tagged with its position, so one shared listener can look
 * the row up in list. Filtering works on a snapshot: the first filter pass copies list into
 * audioList. Each pass then matches the lowercased query against each entry's lowercased path.
 * publishResults swaps list for the matches. replaceData and the filter's copies take lock around
 * list access.
 */
package app.audio.kind;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.log.AppUtils;
import app.log.DateUtils;
import com.evmeto.pdf.bean.common.LocalAudio;
import com.xunda.pdf.tool.R;

import java.util.ArrayList;
import java.util.List;

public class AudioListAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Rows currently shown; publishResults assigns a new list object here, so any reference taken
     * earlier no longer reflects what is displayed.
     */
    public List<LocalAudio> list = new ArrayList<>();
    /**
     * Shared handler set on every row's ll_content; it finds the row through the position tag.
     */
    public View.OnClickListener listener;
    /**
     * Only the value 5 changes binding, by setting the convert button's text.
     */
    public int mode;

    public AudioListAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Copies mList into the existing list under lock, then redraws; the list object keeps its
     * identity.
     */
    public void replaceData(List<LocalAudio> mList) {
        synchronized (lock) {
            list.clear();
            list.addAll(mList);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AudioViewHolder viewHolder = (AudioViewHolder) holder;
        LocalAudio audio = list.get(position);
        View.OnClickListener listener = this.listener;
        if (mode == 5) {
            viewHolder.convertButton.setText("立即转换");
        }

        viewHolder.audioName.setText(audio.song);
        // The extension is taken from the last dot, and with no dot lc becomes 0 so the whole name
        // is tested: "a.ppt.mp3" yields ".mp3", "report" stays "report".
        int lc = audio.song.lastIndexOf(".");
        if (lc < 0)
            lc = 0;
        String aua = audio.song.substring(lc);
        // Branches are tried in order with contains, so the first hit wins: ".pptx" matches "ppt"
        // and ".docx" matches "doc". When nothing matches, file_pic's background is not set here.
        if (aua.contains("pdf")) {
            viewHolder.file_pic.setBackgroundResource(R.mipmap.icon_pdf);
        } else if (aua.contains("pdf")) {
            viewHolder.file_pic.setBackgroundResource(R.mipmap.icon_pdf);
        } else if (aua.contains("pdf")) {
            viewHolder.file_pic.setBackgroundResource(R.mipmap.icon_pdf);
        } else if (aua.contains("pdf")) {
            viewHolder.file_pic.setBackgroundResource(R.mipmap.icon_pdf);
        } else if (aua.contains("ppt")) {
            viewHolder.file_pic.setBackgroundResource(R.mipmap.icon_ppt);
        } else if (aua.contains("pdf")) {
            viewHolder.file_pic.setBackgroundResource(R.mipmap.icon_pdf);
        } else if (aua.contains("xlsx") || aua.contains("xls")) {
            viewHolder.file_pic.setBackgroundResource(R.mipmap.icon_excel);
        } else if (aua.contains("doc") || aua.contains("doc")) {
            viewHolder.file_pic.setBackgroundResource(R.mipmap.icon_world);
        }
        StringBuffer buffer = new StringBuffer();
        buffer.append(DateUtils.formatDate(audio.modifiedTime));
        // The stored size is used when positive; otherwise AppUtils derives it from the path.
        // Either way it is appended after two spaces to the formatted date.
        if (audio.size > 0) {
            buffer.append("  ");
            buffer.append(AppUtils.formatFileSize(audio.size));
        } else {
            buffer.append("  ");
            buffer.append(AppUtils.getFormattedFileSize(audio.path));
        }
        viewHolder.info.setText(buffer.toString());
        // The position tag is what the click listeners cast back to int to index list.
        viewHolder.ll_content.setTag(position);
        viewHolder.ll_content.setOnClickListener(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AudioViewHolder(AppUtils.inflate(R.layout.item_audio_cut_adapter, parent));
    }

    /**
     * Holds the row views looked up once per inflated item_audio_cut_adapter layout.
     */
    public class AudioViewHolder extends RecyclerView.ViewHolder {
        public final TextView audioName;
        public final TextView info;
        public final TextView convertButton;
        public final LinearLayout ll_content;
        public final ImageView file_pic;

        public AudioViewHolder(View view) {
            super(view);
            audioName = view.findViewById(R.id.tv_audio_file_name);
            info = view.findViewById(R.id.tv_audio_file_infor);
            convertButton = view.findViewById(R.id.iv_format_conversion);
            ll_content = view.findViewById(R.id.ll_content);
            file_pic = view.findViewById(R.id.file_pic);
        }
    }

    /**
     * Created on the first getFilter call and reused afterwards.
     */
    public AudioFilter filter;
    /**
     * Monitor shared by replaceData and the filter's copies of list and audioList.
     */
    public final Object lock = new Object();
    /**
     * Unfiltered snapshot that every query searches instead of the current list.
     */
    public ArrayList<LocalAudio> audioList;

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new AudioFilter();
        }
        return filter;
    }

    class AudioFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // The snapshot is taken only while audioList is null, so every later query filters
            // this same copy.
            if (audioList == null) {
                synchronized (lock) {
                    audioList = new ArrayList<>(list);
                }
            }
            // A null or empty query returns a copy of the whole snapshot.
            if (constraint == null || constraint.length() == 0) {
                ArrayList<LocalAudio> array;
                synchronized (lock) {
                    array = new ArrayList<>(audioList);
                }

                filterResults.values = array;
                filterResults.count = array.size();
            } else {
                String keyStr = constraint.toString().toLowerCase();;
                ArrayList<LocalAudio> array;
                synchronized (lock) {
                    array = new ArrayList<>(audioList);
                }
                final int count = array.size();
                final ArrayList<LocalAudio> newValue = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    final LocalAudio localAudio = array.get(i);
                    final String valueText = localAudio.path.toString().toLowerCase();
                    // A row matches when its lowercased path contains the query. For example,
                    // "Rec" becomes "rec" and matches "/sdcard/recordings/a.mp3".
                    if (valueText.startsWith(keyStr) || valueText.indexOf(keyStr) != -1) {
                        newValue.add(localAudio);
                    } else {
                        // Otherwise the path is split on spaces and the row is added once, at the
                        // first word starting with the query.
                        final String[] words = valueText.split(" ");
                        for (String word : words) {
                            if (word.startsWith(keyStr)) {
                                newValue.add(localAudio);
                                break;
                            }
                        }
                    }
                }
                filterResults.values = newValue;
                filterResults.count = newValue.size();
            }
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces list with the filtered copy; both branches redraw.
            list = (List<LocalAudio>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetChanged();
            }
        }
    }
}
