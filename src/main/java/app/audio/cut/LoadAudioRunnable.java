/*
 * Rebuilds the list activity's adapter from stored audio records. It deletes each record that has
 * an empty file path, points to a missing file or points to a zero-length file; a zero-length file
 * is deleted too. The surviving records replace the adapter list, and message 1 tells the
 * activity's handler to refresh.
 */
package app.audio.cut;

import android.text.TextUtils;

import com.evmeto.pdf.app.audio.cut.AlbeTiaListActivity;
import com.evmeto.pdf.db.dao.AudioFileDao;
import com.evmeto.pdf.db.entity.AudioFileEntity;

import app.audio.MediaUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LoadAudioRunnable implements Runnable {
    public final AlbeTiaListActivity activity;

    public LoadAudioRunnable(AlbeTiaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<AudioFileEntity> valid = new ArrayList<>();
        List<AudioFileEntity> audioFileEntityList = AudioFileDao.findUserAllAudioFile();
        for (AudioFileEntity fileEntity : audioFileEntityList) {
            if (TextUtils.isEmpty(fileEntity.getFilePath())) {//，删除非法数据和非法文件
                AudioFileDao.delEntity(fileEntity);
                continue;
            }

            // Stored paths are relative to MediaUtils.getFileDir().
            File file = new File(MediaUtils.getFileDir(), fileEntity.getFilePath());
            if (!file.exists()) {
                AudioFileDao.delEntity(fileEntity);
                continue;
            }
            if (file.length() == 0) {
                // Errors while deleting are swallowed, so one bad entry does not stop the scan.
                try {
                    AudioFileDao.delEntity(fileEntity);
                    file.delete();
                } catch (Exception e) {
                }
                continue;
            }
            valid.add(fileEntity);
        }
        activity.adapter.list.clear();
        activity.adapter.list.addAll(valid);
        activity.handler.sendEmptyMessage(1);
    }
}
