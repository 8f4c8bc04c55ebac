package app.file.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmeto.pdf.bean.FileItem;
import com.xunda.pdf.tool.R;

import app.filesize.DecimalSizeFormatter;
import app.filesize.FileSizeFormatter;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the file selector: folders and files of one directory. A tap on a folder opens it
 * through openListener; a tap on a file hands it back, or in select mode toggles its box.
 */
public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {
    public List<FileItem> items = new ArrayList<>();
    public List<FileItem> checkedItems = new ArrayList<>();
    public FileOpenListener openListener;
    public boolean selectMode;
    /**
     * Counts a folder's children the same way the listing filters them.
     */
    public FileFilter fileFilter;
    public FileSizeFormatter sizeFormatter = new DecimalSizeFormatter();

    public void setItems(List<FileItem> list) {
        items.clear();
        items.addAll(list);
        checkedItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_selector, parent, false));
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        FileItem item = items.get(position);
        File file = item.file;
        holder.fileIcon.setImageResource(iconOf(file));
        holder.fileName.setText(file.getName());
        holder.fileInfo.setText(sizeFormatter.formatFileInfo(holder.itemView.getContext(), file, fileFilter));
        // Only files can be checked, and only in select mode.
        holder.checkBox.setVisibility(selectMode && file.isFile() ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(checkedItems.contains(item));
        holder.checkBox.setOnClickListener(new FileCheckListener(this, item, holder));
        holder.itemView.setOnClickListener(new FileItemClickListener(this, item, holder));
    }

    /**
     * wasChecked is the state before the click, so the box and the item turn the other way: a tap
     * on the row passes the box's state, and a tap on the box itself (which has already toggled)
     * passes the inverse of what it shows.
     */
    public void setItemChecked(FileItem item, CheckBox checkBox, boolean wasChecked) {
        boolean checked = !wasChecked;
        checkBox.setChecked(checked);
        if (checked) {
            if (!checkedItems.contains(item)) {
                checkedItems.add(item);
            }
        } else {
            checkedItems.remove(item);
        }
    }

    public static int iconOf(File file) {
        if (file.isDirectory()) {
            return R.drawable.icon_file_local;
        }
        String name = file.getName().toLowerCase();
        if (name.endsWith(".pdf")) {
            return R.mipmap.icon_pdf;
        } else if (name.endsWith(".doc") || name.endsWith(".docx")) {
            return R.mipmap.icon_world;
        } else if (name.endsWith(".xls") || name.endsWith(".xlsx")) {
            return R.mipmap.icon_excel;
        } else if (name.endsWith(".ppt") || name.endsWith(".pptx")) {
            return R.mipmap.icon_ppt;
        } else if (name.endsWith(".zip")) {
            return R.mipmap.icon_zip;
        }
        return R.mipmap.icon_txt;
    }

    /**
     * Marks the owner of the folders the rows open; FileItemClickListener reaches it as the
     * selector's presenter.
     */
    public interface FileOpenListener {
    }

    public static class FileViewHolder extends RecyclerView.ViewHolder {
        public final ImageView fileIcon;
        public final TextView fileName;
        public final TextView fileInfo;
        public final CheckBox checkBox;

        public FileViewHolder(View view) {
            super(view);
            fileIcon = (ImageView) view.findViewById(R.id.iv_file_type);
            fileName = (TextView) view.findViewById(R.id.tv_item_file_name);
            fileInfo = (TextView) view.findViewById(R.id.tv_item_file_size);
            checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        }

        public static CheckBox getCheckBox(FileViewHolder holder) {
            return holder.checkBox;
        }
    }
}
