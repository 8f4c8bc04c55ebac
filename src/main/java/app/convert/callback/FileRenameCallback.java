/*
 * Handles the outcome of the rename dialog for a converted file. On rename it shows the new name,
 * moves the file inside the PdfDownload folder of external storage, and, only if the move worked,
 * stores the new name as the entity's file path and saves it through FileDao. Cancel does nothing.
 */
package app.convert.callback;

import android.os.Environment;

import com.evmeto.pdf.app.importExternalAudio.PdfToHtmlActivity;
import com.evmeto.pdf.db.dao.FileDao;

import java.io.File;

import reader.pdf.core.widget.dialog.RenameListener;

/**
 * 文件重命名回调
 **/
public class FileRenameCallback implements RenameListener {
    public final PdfToHtmlActivity activity;

    public FileRenameCallback(PdfToHtmlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(Object complexId) {

    }

    @Override
    public void onRename(String fileName, int fileId) {
        // The label changes before the move is tried, so it shows the new name even when the file
        // is missing or the rename fails.
        PdfToHtmlActivity.getBinding(activity).fileName.setText(fileName);

        try {
            // The stored file path is relative to the PdfDownload folder; for example, path
            // "a.zip" resolves to the external storage root plus "/PdfDownload/a.zip".
            File oldfile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "PdfDownload/" + PdfToHtmlActivity.getFileEntity(activity).getFilePath());
            if (!oldfile.exists()) {
                return;
            }
            File newfile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "PdfDownload/", fileName);
            // When renameTo returns false, the entity and the database keep the old path.
            if (!oldfile.renameTo(newfile)) {
                return;
            }
            // The entity changes only after a successful move, so the saved path still names a
            // file on disk.
            PdfToHtmlActivity.getFileEntity(activity).setFilePath(fileName);
            FileDao.updateEntity(PdfToHtmlActivity.getFileEntity(activity));
        } catch (Exception e) {
        }

    }

}
