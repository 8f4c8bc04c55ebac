/*
 * Applies a new name chosen in the rename dialog on the PDF-to-picture screen. The name shown
 * changes at once; the stored file in PdfDownload and its database record are renamed too, when
 * that succeeds.
 */
package app.convert.callback;

import android.os.Environment;

import com.evmeto.pdf.app.importExternalAudio.PdfToPicTransActivity;
import com.evmeto.pdf.db.dao.FileDao;

import java.io.File;

import reader.pdf.core.widget.dialog.RenameListener;

public class FileRenameListener implements RenameListener {
    public final PdfToPicTransActivity activity;

    public FileRenameListener(PdfToPicTransActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRename(String newName, int msg) {
        activity.transBinding.fileName.setText(newName);
        try {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "PdfDownload";
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "PdfDownload" + "/" + activity.fileEntity.getFilePath());
            // The title has already changed above. If the old file is gone or renameTo fails, the
            // entity keeps its old path; for example, renaming a.png to b.png updates the entity's
            // path to b.png only when the move succeeds.
            if (!file.exists()) return;
            File file2 = new File(path, newName);
            if (!file.renameTo(file2)) return;
            activity.fileEntity.setFilePath(newName);
            FileDao.updateEntity(activity.fileEntity);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCancel(Object msg) {

    }
}
