/*
 * Renames a file in external storage's PdfDownload folder to the name returned by the rename
 * dialog. It moves any boolean preference flag from the old name to the new one and stores the new
 * path in the database. It then refreshes that one adapter row.
 */
package app.filelist;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.db.dao.FileDao;
import com.evmeto.pdf.db.entity.FileEntity;

import reader.pdf.core.widget.dialog.RenameListener;
import app.log.AppUtils;

import java.io.File;

public class FileRenameListener implements RenameListener {
    public final FileFragment fragment;

    public FileRenameListener(FileFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 修改文件的名称
     */
    @Override
    public void onRename(String newName, int position) {
        FileEntity entity = FileFragment.getAdapter(fragment).list.get(position);
        try {
            String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "PdfDownload/";
            File file = new File(rootPath, entity.getFilePath());
            // If the source file is missing or renameTo fails, the method returns before the flag,
            // the database or the adapter is touched.
            if (!file.exists()) {
                return;
            }
            // The new name is resolved relative to the same folder, so it must carry any extension
            // the file should keep.
            File newFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "PdfDownload/", newName);
            if (!file.renameTo(newFile)) {
                return;
            }
            // The flag key is the old relative path; when it is set, it is removed with a
            // synchronous commit and stored again as true under the new name.
            Object data = AppUtils.getPreference(IApplication.instance, entity.getFilePath(), false);
            if ((boolean) data) {
                Context context = IApplication.instance;
                String filePath = entity.getFilePath();
                SharedPreferences.Editor editor = context.getSharedPreferences("my_sp", Context.MODE_PRIVATE).edit();
                editor.remove(filePath);
                editor.commit();
                AppUtils.putPreference(IApplication.instance, newName, true);
            }
        } catch (Exception e) {
        }
        // An exception inside the block above is swallowed, and execution continues here to store
        // the new name.
        entity.setFilePath(newName);
        FileDao.updateEntity(entity);
        FileFragment.getAdapter(fragment).notifyItemRangeChanged(position, 1, null);
    }

    @Override
    public void onCancel(Object newName) {
    }
}
