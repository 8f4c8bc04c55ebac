/*
 * Dispatches actions from the per-file more menu for one adapter row: open, rename or delete, with
 * the entity looked up by its position in the adapter's list.
 */
package app.filelist;

import android.content.Context;

import com.evmeto.pdf.db.entity.FileEntity;

import app.pdf.common.dialog.filemore.listener.FileMoreActionListener;
import app.log.FileOpener;
import app.text.StringUtils;

import java.io.File;

public class FileActionListener implements FileMoreActionListener {
    public final FileFragment fragment;

    public FileActionListener(FileFragment fragment) {
        this.fragment = fragment;
    }

    // type: 2 opens the file, 3 renames it, 4 asks to delete it
    public void onFileAction(int type, int position) {
        // Positions past the end of the list are ignored; for example, position 5 in a 5-item list
        // returns with no action.
        if (position > (FileFragment.getAdapter(fragment).list.size() - 1)) {
            return;
        }
        FileEntity fileEntity = FileFragment.getAdapter(fragment).list.get(position);
        switch (type) {
            case 2:
                Context context = fragment.getContext();
                // The full path is the storage root, then a separator, then the PdfDownload/
                // folder, then the entity's relative file path.
                StringBuilder appendSb = new StringBuilder();
                StringUtils.appendRootPath(appendSb);
                appendSb.append(File.separator);
                appendSb.append("PdfDownload/");
                appendSb.append(fileEntity.getFilePath());
                FileOpener.openFile(context, appendSb.toString());
                break;
            case 3:
                FileFragment.showRenameDialog(fragment, position, fileEntity);
                break;
            // Type 1, like any unlisted type, does nothing.
            case 1:
                break;
            case 4:
                FileFragment.confirmDelete(fragment, fileEntity);
                break;
        }
    }
}
