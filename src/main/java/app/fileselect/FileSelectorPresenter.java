/*
 * Turns a path into a directory listing for a FileSelectorLayout. openPath checks the path, and
 * loadDirectory lists a directory through the layout's own filter and hands the items back to the
 * layout to show. The layout supplies both the filter and the display, so the presenter keeps no
 * listing state of its own.
 */
package app.fileselect;

import com.evmeto.pdf.ui.FileSelectorLayout;

import app.file.adapter.FileAdapter;
import app.log.AppUtils;
import app.log.FileUtils;

import java.io.File;

public class FileSelectorPresenter implements FileAdapter.FileOpenListener, FileSelectorLayout.Presenter {
    public FileSelectorLayout layout;
    public FileSelectorCallback fileCallback;

    public FileSelectorPresenter(FileSelectorLayout layout, FileSelectorCallback callback) {
        this.layout = layout;
        this.fileCallback = callback;
    }


    /**
     * Blank or missing paths do nothing. The parent of the path is listed, not the path itself, so
     * opening /a/b shows /a. Nothing is loaded when the root directory is null or equals the path.
     */
    public void openPath(String path) {
        if (AppUtils.isBlankString(path)) {
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            return;
        }

        File rootDirectory = FileUtils.getRootDirectory();
        if (rootDirectory != null && !rootDirectory.getAbsolutePath().equals(file.getAbsolutePath())) {
            loadDirectory(file.getParentFile());
        }

    }

    public void loadDirectory(File file) {
        if (file == null) {
            return;
        }

        // listFiles returns null for a non-directory or on an I/O error, and that null is passed
        // to toFileItems as is.
        File[] files = file.listFiles(layout.getFileFilter());
        layout.showFiles(file.getAbsolutePath(), AppUtils.toFileItems(files));
    }

}
