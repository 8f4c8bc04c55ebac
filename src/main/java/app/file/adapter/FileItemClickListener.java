/*
 * Routes a file-list click by select mode and file type. In select mode a file goes to
 * setItemChecked with its checkbox's current state, and a directory is opened through the
 * presenter. Outside select mode a directory is opened, and a file is reported to the presenter's
 * fileCallback as a one-element path list. openListener is cast to FileSelectorPresenter, so it
 * must be one.
 */
package app.file.adapter;

import android.view.View;

import app.fileselect.FileSelectorPresenter;
import com.evmeto.pdf.bean.FileItem;

import java.io.File;
import java.util.ArrayList;

/**
 * 文件项单击事件
 */
public class FileItemClickListener implements View.OnClickListener {
    public final FileAdapter fileAdapter;
    public final FileItem item;
    public final FileAdapter.FileViewHolder holder;

    public FileItemClickListener(FileAdapter fileAdapter, FileItem item, FileAdapter.FileViewHolder holder) {
        this.fileAdapter = fileAdapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (fileAdapter.selectMode) {
            if (item.file.isFile()) {
                // Passes the checkbox state unchanged, unlike FileCheckListener, which passes its
                // inverse.
                fileAdapter.setItemChecked(item, FileAdapter.FileViewHolder.getCheckBox(holder), FileAdapter.FileViewHolder.getCheckBox(holder).isChecked());
            } else {
                // In select mode a directory opens only when a listener exists; any other non-file
                // entry does nothing.
                if (fileAdapter.openListener != null && item.file.isDirectory()) {
                    ((FileSelectorPresenter) fileAdapter.openListener).loadDirectory(item.file);
                }
            }
        } else {
            if (fileAdapter.openListener != null) {
                if (item.file.isDirectory()) {
                    ((FileSelectorPresenter) fileAdapter.openListener).loadDirectory(item.file);
                } else {
                    File file = item.file;
                    FileSelectorPresenter presenter = (FileSelectorPresenter) fileAdapter.openListener;
                    // 单个文件以路径列表的形式回调
                    if (presenter.fileCallback != null && file != null) {
                        ArrayList<String> paths = new ArrayList<>();
                        paths.add(file.getAbsolutePath());
                        presenter.fileCallback.onFilesSelected(paths);
                    }
                }
            }
        }
    }
}
