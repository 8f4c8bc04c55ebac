/*
 * Rebuilds the fragment's shared file list from the database entries for one user, keeping only
 * entries whose file exists and is non-empty. Entries with an empty path or a missing file are
 * removed from the database. Zero-length files are removed from both the database and the disk.
 * Kept entries with no user id get the current user's id. When the pass ends, it sends message 1
 * to the fragment's handler.
 */
package app.filelist;

import android.text.TextUtils;
import android.util.Log;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.db.dao.FileDao;
import com.evmeto.pdf.db.entity.FileEntity;
import com.evmeto.pdf.db.entity.UserInfor;

import app.log.AppUtils;
import app.text.StringUtils;

import java.io.File;
import java.util.List;

public class FileListLoader implements Runnable {
    public final FileFragment fragment;
    public final String userId;

    public FileListLoader(FileFragment fragment, String userId) {
        this.fragment = fragment;
        this.userId = userId;
    }

    @Override
    public void run() {
        // The list is cleared first, so the pass replaces the previous contents instead of
        // appending to them.
        FileFragment.getFileList(fragment).clear();
        List<FileEntity> fileList = FileDao.findUserSelectFile(userId);
        for (FileEntity entity : fileList) {
            AppUtils.log(entity.toString());
            if (TextUtils.isEmpty(entity.getFilePath())) {
                FileDao.delEntity(entity);
            } else {
                StringBuilder sb = new StringBuilder();
                StringUtils.appendRootPath(sb);
                String rootPath = StringUtils.joinPath(sb, File.separator, "PdfDownload/");
                String filePath = entity.getFilePath();
                File file = new File(rootPath, filePath);
                if (file.exists()) {
                    // A zero-length file is treated as invalid; any exception during its removal
                    // is swallowed, and the entry is not added.
                    if (file.length() == 0) {
                        try {
                            FileDao.delEntity(entity);
                            file.delete();
                        } catch (Exception e) {
                        }
                    } else {
                        UserInfor userInfor = IApplication.instance.getUserInfor();
                        // Only entries with no user id are claimed, and only when user info is
                        // available.
                        if (userInfor != null && TextUtils.isEmpty(entity.getUserId())) {
                            entity.setUserId("" + userInfor.getId());
                            FileDao.updateEntity(entity);
                        }
                        FileFragment.getFileList(fragment).add(entity);
                        String sff = "" + FileFragment.getFileList(fragment).size();
                        Log.d("refreshData>>>", sff);
                    }
                } else {
                    FileDao.delEntity(entity);
                }
            }
        }
        FileFragment.getHandler(fragment).sendEmptyMessage(1);
    }
}
