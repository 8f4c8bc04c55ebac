/*
 * Applies a name from the rename dialog to PicTransActivity. The label changes first. Then the
 * file under PdfDownload on external storage is renamed, and the entity path is updated and saved
 * through FileDao.
 */
package app.convert.callback;

import android.os.Environment;

import com.evmeto.pdf.app.importExternalAudio.PicTransActivity;
import com.evmeto.pdf.db.dao.FileDao;

import reader.pdf.core.widget.dialog.RenameListener;

import java.io.File;

public class PicTransRenameCallback implements RenameListener {
    public final PicTransActivity activity;

    public PicTransRenameCallback(PicTransActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRename(String fileRealName, int ruleId) {
        PicTransActivity.getBinding(activity).fileName.setText(fileRealName);
        try {
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "PdfDownload/" + PicTransActivity.getFileEntity(activity).getFilePath());
            // If the source file is missing or renameTo fails, the method returns and only the
            // label shows the new name. Any exception is swallowed with the same result.
            if (!file.exists()) {
                return;
            }
            File renameFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "PdfDownload/", fileRealName);
            if (!file.renameTo(renameFile)) {
                return;
            }

            PicTransActivity.getFileEntity(activity).setFilePath(fileRealName);
            FileDao.updateEntity(PicTransActivity.getFileEntity(activity));
        } catch (Exception e) {
        }
    }

    @Override
    public void onCancel(Object object) {
    }
}
