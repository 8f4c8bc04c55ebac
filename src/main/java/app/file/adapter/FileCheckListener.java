/*
 * Toggles a file's check state from its checkbox: clicks on anything other than a CheckBox are
 * ignored. Otherwise setItemChecked receives the item, the holder's checkbox and the inverse of
 * that box's current state.
 */
package app.file.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.evmeto.pdf.bean.FileItem;

/**
 * 复选框选中事件
 */
public class FileCheckListener implements View.OnClickListener {
    public final FileAdapter fileAdapter;
    public final FileItem item;
    public final FileAdapter.FileViewHolder holder;

    public FileCheckListener(FileAdapter fileAdapter, FileItem item, FileAdapter.FileViewHolder holder) {
        this.fileAdapter = fileAdapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (!(view instanceof CheckBox)) {
            return;
        }
        // The inverse of isChecked is sent: a box reading true here leads to setItemChecked with
        // false.
        fileAdapter.setItemChecked(item, FileAdapter.FileViewHolder.getCheckBox(holder), !FileAdapter.FileViewHolder.getCheckBox(holder).isChecked());
    }
}
