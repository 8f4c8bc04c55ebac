/*
 * Callback run once a single-file delete is confirmed. It drops the entity from the adapter,
 * deletes the file through the fragment, and clears any boolean flag stored under the file's path.
 */
package app.filelist;

import android.content.Context;
import android.content.SharedPreferences;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.db.entity.FileEntity;

import app.pdf.main.widget.dialog.ResultCallback;
import app.log.AppUtils;

public class FileDeleteListener implements ResultCallback {
    public final FileFragment fragment;

    public FileDeleteListener(FileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object obj) {
        FileEntity entity = (FileEntity) obj;
        FileFragment.getAdapter(fragment).list.remove(entity);
        FileFragment.getAdapter(fragment).notifyDataSetChanged();
        FileFragment.deleteFile(fragment, entity);
        // The flag is read with a default of false, so a path with no entry skips the removal;
        // when it is true, the key is removed from my_sp with a synchronous commit.
        Object data = AppUtils.getPreference(IApplication.instance, entity.getFilePath(), false);
        if ((boolean) data) {
            Context context = IApplication.instance;
            String filePath = entity.getFilePath();
            SharedPreferences.Editor editor = context.getSharedPreferences("my_sp", Context.MODE_PRIVATE).edit();
            editor.remove(filePath);
            editor.commit();
        }
    }

    /**
     * Cancelling leaves the list and the file untouched.
     */
    @Override
    public void onCancel(Object obj) {
    }
}
