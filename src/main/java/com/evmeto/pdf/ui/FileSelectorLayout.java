package com.evmeto.pdf.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmeto.pdf.bean.FileItem;
import com.xunda.pdf.tool.R;

import app.file.adapter.FileAdapter;
import app.fileselect.FileSelectorCallback;
import app.fileselect.FileSelectorPresenter;
import app.log.FileUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

/**
 * A folder browser: the path of the folder shown (tap it to go up a level) over its folders and
 * files. setOnFileSelectListener and setDefaultFile come first, then setup() shows the default
 * folder, or the folder of the default file.
 */
public class FileSelectorLayout extends LinearLayout {
    public TextView pathText;
    public RecyclerView fileList;
    public FileAdapter adapter;
    public Presenter presenter;
    public FileSelectorCallback fileSelectListener;
    public String defaultFile;
    public String currentPath;

    public FileSelectorLayout(Context context) {
        super(context);
    }

    public FileSelectorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFileSelectListener(FileSelectorCallback listener) {
        this.fileSelectListener = listener;
    }

    public void setDefaultFile(String path) {
        this.defaultFile = path;
    }

    /**
     * May run again, e.g. on each resume: the views are made once, and the folder shown stays.
     */
    public void setup() {
        if (adapter == null) {
            setOrientation(VERTICAL);
            LayoutInflater.from(getContext()).inflate(R.layout.layout_file_selector, this, true);
            pathText = (TextView) findViewById(R.id.tv_file_path);
            fileList = (RecyclerView) findViewById(R.id.rv_file_list);
            fileList.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new FileAdapter();
            adapter.fileFilter = getFileFilter();
            fileList.setAdapter(adapter);
            pathText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openParent();
                }
            });
        }
        FileSelectorPresenter selectorPresenter = new FileSelectorPresenter(this, fileSelectListener);
        presenter = selectorPresenter;
        adapter.openListener = selectorPresenter;
        String path = currentPath != null ? currentPath : defaultFile;
        if (path == null) {
            path = FileUtils.getRootDirectory().getAbsolutePath();
        }
        File file = new File(path);
        if (file.isDirectory()) {
            presenter.loadDirectory(file);
        } else {
            presenter.openPath(path);
        }
    }

    /**
     * Goes up one level, but never above the storage root.
     */
    public void openParent() {
        if (currentPath == null) {
            return;
        }
        File root = FileUtils.getRootDirectory();
        File current = new File(currentPath);
        if (root != null && root.getAbsolutePath().equals(current.getAbsolutePath())) {
            return;
        }
        presenter.loadDirectory(current.getParentFile());
    }

    public void showFiles(String path, List<FileItem> items) {
        currentPath = path;
        pathText.setText(path);
        adapter.setItems(items);
    }

    /**
     * Hidden files and folders (names starting with a dot) are left out.
     */
    public FileFilter getFileFilter() {
        return new FileFilter() {
            @Override
            public boolean accept(File file) {
                return !file.getName().startsWith(".");
            }
        };
    }

    /**
     * What the selector asks of its presenter.
     */
    public interface Presenter {
        void openPath(String path);

        void loadDirectory(File file);
    }
}
