/*
 * Shows FileEntity rows in a RecyclerView and filters them by text. Binding builds each row's
 * name, a date-plus-size line and an icon picked from the file name. It then shapes the trailing
 * controls by the adapter's type (1, 2, 3 or other) and by each entity's selecting and selected
 * flags. Filtering copies list once into the fileEntities snapshot and matches against that
 * snapshot on the filter's worker thread. It then replaces list with the result and refreshes, so
 * getItemCount and binding read the latest result. lock guards the copies to and from the
 * snapshot.
 */
package d.f.a.e.main.filelist;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.db.entity.FileEntity;
import com.xunda.pdf.tool.R;

import app.text.StringUtils;
import app.me.callback.IndexChangeListener;
import app.log.AppUtils;
import app.log.DateUtils;
import app.log.DimenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileListAdapter extends RecyclerView.Adapter implements  Filterable {
    /**
     * The list being shown; it starts as the constructor's list and is replaced by each filter
     * result.
     */
    public List<FileEntity> list;
    /**
     * Unfiltered base for filtering, copied from list on the first filter pass and reused by every
     * later pass while it stays non-null.
     */
    public ArrayList<FileEntity> fileEntities;
    /**
     * Read only when type is 1: true shows the more arrow, false shows the selection mark.
     */
    public boolean selectionEnabled = true;
    /**
     * Display mode; binding treats 1, 2 and 3 specially, and any other value hides both the arrow
     * and the label.
     */
    public int type;
    /**
     * Created by getFilter on its first call and reused afterwards.
     */
    public FileFilter2 filter;
    /**
     * Made by the file page on its first IME search; it shares the fileEntities snapshot with
     * filter.
     */
    public FileFilter2 searchFilter;
    /**
     * Guards the copies into and out of fileEntities, which run on the filter's worker thread.
     */
    public final Object lock = new Object();

    /**
     * Caches a row's views, each looked up once by id, and wires the more arrow to report this
     * holder's current position to the given listener.
     */
    public class FileViewHolder extends RecyclerView.ViewHolder {

        public final TextView timeText;
        public final ImageView moreArrow;
        public final TextView moreLabel;
        public final ImageView iv_file_type;
        public final TextView audioLabel;
        public final TextView fileName;
        public final ImageView selected;

        public FileViewHolder(View itemView, IndexChangeListener indexChangeListener) {
            super(itemView);
            fileName = itemView.findViewById(R.id.tv_item_file_name);
            timeText = itemView.findViewById(R.id.tv_item_file_time);
            selected = itemView.findViewById(R.id.iv_select);
            moreArrow = itemView.findViewById(R.id.iv_more_right);
            moreLabel = itemView.findViewById(R.id.tv_more_right);
            audioLabel = itemView.findViewById(R.id.tv_audio_label);
            iv_file_type = itemView.findViewById(R.id.iv_file_type);

            itemView.findViewById(R.id.rl_item_more);
            // The listener reads the position when clicked, so one listener per holder stays
            // correct after the holder is rebound to another row.
            moreArrow.setOnClickListener(new FileItemClickListener(this, FileListAdapter.this, indexChangeListener));
        }
    }



    @Override
    public int getItemCount() {
        // Counts the current list, which is the filtered result once a filter pass has run; a null
        // list throws here.
        return list.size();
    }

    /**
     * Handed to each holder only when the holder is created, so it must be set before the
     * RecyclerView creates holders; earlier holders keep the old value.
     */
    public IndexChangeListener listener;

    /**
     * Keeps the caller's List reference as list, so changes made to it show on the next bind until
     * a filter result replaces it.
     */
    public FileListAdapter(List<FileEntity> data, int type, Context context) {
        this.list = data;
        this.type = type;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FileViewHolder viewHolder = (FileViewHolder) holder;
        // Positions at or past the list's size hide the row instead of reading past the end.
        if (position < list.size()) {
            viewHolder.itemView.setVisibility(View.VISIBLE);
            final FileEntity file = list.get(position);
            // Local copy of the mode, used both by the control switch and by the badge visibility
            // check below.
            int type = this.type;
            // The shown name is a fixed prefix followed by the entity's stored file path.
            viewHolder.fileName.setText(StringUtils.newBuilder("PDF转换器极速版_").append(file.getFilePath()).toString());
            StringBuffer timeBuffer = new StringBuffer().append(DateUtils.formatDate(file.getCreateTime()));
            StringBuilder pathBuilder = new StringBuilder();
            StringUtils.appendBaseDir(pathBuilder);
            // On-disk path = base directory + separator + "PdfDownload/" + stored path; e.g. a
            // stored "a.pdf" gives base + "/PdfDownload/a.pdf". It drives both the icon choice and
            // the size lookup.
            String path = pathBuilder.append(File.separator).append("PdfDownload/").append(file.getFilePath()).toString();
            File file1 = new File(path);
            Log.d("setData===", file1.getName());
            // The icon comes from the first substring that matches, tested in this order; contains
            // is used rather than endsWith, so "x.docx" matches ".doc", and "a.pdf.zip" hits
            // ".zip" before ".pdf".
            if (file1.getName().contains(".doc")) {
                viewHolder.iv_file_type.setBackgroundResource(R.mipmap.icon_world);
            } else if (file1.getName().contains(".xls")) {
                viewHolder.iv_file_type.setBackgroundResource(R.mipmap.icon_excel);
            } else if (file1.getName().contains(".txt")) {
                viewHolder.iv_file_type.setBackgroundResource(R.mipmap.icon_txt);
            } else if (file1.getName().contains(".ppt")) {
                viewHolder.iv_file_type.setBackgroundResource(R.mipmap.icon_ppt);
            } else if (file1.getName().contains(".zip")) {
                viewHolder.iv_file_type.setBackgroundResource(R.mipmap.icon_zip);
            } else if (file1.getName().contains(".pdf")) {
                viewHolder.iv_file_type.setBackgroundResource(R.mipmap.icon_pdf);
            } else if (file1.getName().contains(".jpg")) {
                viewHolder.iv_file_type.setBackgroundResource(R.mipmap.icon_zip);
            } else {
                // Resource 0 clears the background, so a recycled row does not keep the previous
                // file's icon.
                viewHolder.iv_file_type.setBackgroundResource(0);
            }
            // The time line reads as the formatted creation date, two spaces, then the formatted
            // size of the file at path.
            timeBuffer.append("  ");
            timeBuffer.append(AppUtils.getFormattedFileSize(path));
            viewHolder.timeText.setText(timeBuffer.toString());
            // The entity's selecting flag first chooses between arrow and selection mark; the type
            // switch below may override that choice.
            if (file.isSelecting()) {
                viewHolder.moreArrow.setVisibility(View.GONE);
                viewHolder.selected.setVisibility(View.VISIBLE);
                if (file.isSelected()) {
                    viewHolder.selected.setImageDrawable(AppUtils.getDrawable(R.drawable.selected));
                } else {
                    viewHolder.selected.setImageDrawable(AppUtils.getDrawable(R.drawable.unselected));
                }
            } else {
                viewHolder.moreArrow.setVisibility(View.VISIBLE);
                viewHolder.selected.setVisibility(View.GONE);
                // Resetting the image while it is hidden keeps a recycled holder from later
                // showing a previous selected mark.
                viewHolder.selected.setImageDrawable(AppUtils.getDrawable(R.drawable.unselected));
            }
            // Type 1 overrides the selecting flag: selectionEnabled alone picks the arrow (true)
            // or the selection mark showing the selected state (false).
            if (type == 1) {
                if (selectionEnabled) {
                    viewHolder.moreArrow.setVisibility(View.VISIBLE);
                    viewHolder.selected.setVisibility(View.GONE);
                } else {
                    viewHolder.moreArrow.setVisibility(View.GONE);
                    viewHolder.selected.setVisibility(View.VISIBLE);
                    viewHolder.selected.setImageDrawable(AppUtils.getDrawable(R.drawable.unselected));
                    if (file.isSelected()) {
                        viewHolder.selected.setImageDrawable(AppUtils.getDrawable(R.drawable.selected));
                    } else {
                        viewHolder.selected.setImageDrawable(AppUtils.getDrawable(R.drawable.unselected));
                    }
                }
            } else if (type == 2) {
                // Type 2 shows the entity's join index as label text only while the entity is
                // selected, and clears the text otherwise so a recycled row shows no previous
                // index.
                viewHolder.moreArrow.setVisibility(View.GONE);
                if (file.isSelected()) {
                    viewHolder.moreLabel.setVisibility(View.VISIBLE);
                    viewHolder.moreLabel.setText("" + file.getJoinIndex());
                } else {
                    viewHolder.moreLabel.setVisibility(View.GONE);
                    viewHolder.moreLabel.setText("");
                }
            } else if (type == 3) {
                // Type 3 restyles moreLabel as a fixed-size button: size from dp resources
                // converted to pixels, text size in sp, a background drawable, a text colour,
                // centred gravity and fixed text.
                viewHolder.moreArrow.setVisibility(View.GONE);
                viewHolder.moreLabel.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = viewHolder.moreLabel.getLayoutParams();
                // The cast requires moreLabel's parent layout params to be RelativeLayout params,
                // or it throws ClassCastException; width and height are then changed on that
                // existing params object.
                RelativeLayout.LayoutParams newParams = (RelativeLayout.LayoutParams) layoutParams;
                newParams.width = AppUtils.dpToPx(DimenUtils.dimenInDp(R.dimen.dp_70));
                newParams.height = AppUtils.dpToPx(DimenUtils.dimenInDp(R.dimen.dp_20));
                viewHolder.moreLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, DimenUtils.dimenInSp(R.dimen.sp_12));
                viewHolder.moreLabel.setBackground(AppUtils.getDrawable(R.drawable.shape_racrage_blue_2_radiu));
                viewHolder.moreLabel.setTextColor(IApplication.instance.getResources().getColor(R.color.color_3A4AFB));
                viewHolder.moreLabel.setGravity(Gravity.CENTER);
                viewHolder.moreLabel.setText("开始分割");
            } else {
                // Any other type hides both the arrow and the label; the selection mark keeps
                // whatever the selecting check set.
                viewHolder.moreArrow.setVisibility(View.GONE);
                viewHolder.moreLabel.setVisibility(View.GONE);
            }
            // label selects a drawable level and tag the badge text: an imported entity gets a tag
            // and level 3, file type 7 gets level 2 with an empty tag, and any other entity gets
            // neither.
            int label = -1;
            String tag = "";
            if (file.getIsImport()) {
                tag = "导入";
                label = 3;
            } else if (file.getFileType() == 7) {
                tag = "";
                label = 2;
            } else {
                tag = "";
            }
            // Types 2 and 3 never show the badge; other types show it only when tag is non-empty,
            // so rows with file type 7 keep it hidden.
            if (type == 2 || type == 3) {
                viewHolder.audioLabel.setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(tag)) {
                    viewHolder.audioLabel.setVisibility(View.GONE);
                } else {
                    viewHolder.audioLabel.setVisibility(View.VISIBLE);
                    viewHolder.audioLabel.setText(tag);
                }
            }
            // The level is set whenever label was chosen, even if the badge view is hidden; with
            // -1 the drawable's level is left as it was.
            if (label != -1) {
                viewHolder.audioLabel.getBackground().setLevel(label);
            }
        } else {
            viewHolder.itemView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches row views itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_file_library, viewGroup, false);

        // Passes the listener's value at this moment into the new holder.
        return new FileViewHolder(view, listener);
    }

    @Override
    public Filter getFilter() {
        // Returns the same instance on every call after the first.
        if (filter == null) {
            filter = new FileFilter2();
        }
        return filter;
    }

    /**
     * FileFilter2 under the names its callers use: SearchTextWatcher makes a FileFilter (its
     * argument is unused, callers pass null) and the file page a SearchFilter.
     */
    public class FileFilter extends FileFilter2 {
        public FileFilter(Object unused) {
        }
    }

    public class SearchFilter extends FileFilter2 {
    }

    /**
     * Each instance reads and writes the enclosing adapter's fields, so all subclasses filter one
     * common base list and replace one common shown list.
     */
    public class FileFilter2 extends Filter {

        @Override
        public Filter.FilterResults performFiltering(CharSequence prefix) {
            Filter.FilterResults results = new Filter.FilterResults();
            // Built only while null, so the first pass copies list before any result has replaced
            // it, and later passes keep filtering that same base.
            if (fileEntities == null) {
                synchronized (lock) {
                    fileEntities = new ArrayList<>(list);
                }
            }
            // A null or empty query returns a fresh copy of the whole snapshot, which restores the
            // full list.
            if (prefix == null || prefix.length() == 0) {
                ArrayList<FileEntity> list;
                synchronized (lock) {
                    list = new ArrayList<>(fileEntities);
                }
                results.values = list;
                results.count = list.size();
            } else {
                // Matching ignores case by lowering both the query and each path with the default
                // locale.
                String prefixString = prefix.toString().toLowerCase();
                ArrayList<FileEntity> values;
                synchronized (lock) {
                    // Copying under the lock lets the matching loop run without holding it.
                    values = new ArrayList<>(fileEntities);
                }
                final int count = values.size();
                final ArrayList<FileEntity> newValues = new ArrayList<>();

                for (int i = 0; i < count; i++) {
                    final FileEntity value = values.get(i);
                    // The lowered path is matched as a substring; e.g. the query "Port" matches
                    // "Report.pdf" because both sides are lowered.
                    final String valueText = value.getFilePath().toString().toLowerCase();

                    // First match against the whole, non-splitted value
                    if (valueText.startsWith(prefixString) || valueText.indexOf(prefixString.toString()) != -1) {
                        newValues.add(value);
                    } else {
                        final String[] words = valueText.split(" ");
                        for (String word : words) {
                            if (word.startsWith(prefixString)) {
                                newValues.add(value);
                                break;
                            }
                        }
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // Runs on the main thread and makes the result the shown list, which getItemCount and
            // onBindViewHolder read from then on.
            list = (List) results.values;
            // Both outcomes refresh the whole list, so an empty result clears every row.
            if (results.count > 0) {

                notifyDataSetChanged();
            } else {

                notifyDataSetChanged();
            }
        }
    }
}
