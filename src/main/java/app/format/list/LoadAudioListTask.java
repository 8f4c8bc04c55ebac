/*
 * Rebuilds the format list from the user's stored audio entities, dropping bad records as it goes.
 * It then swaps the result into the activity's adapter and asks the activity's handler to refresh.
 */
package app.format.list;

import android.text.TextUtils;

import com.evmeto.pdf.app.format.FormatConversionActivity;
import com.evmeto.pdf.db.dao.AudioFileDao;
import com.evmeto.pdf.db.entity.AudioFileEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.audio.MediaUtils;

public class LoadAudioListTask implements Runnable {
    public final FormatConversionActivity activity;

    public LoadAudioListTask(FormatConversionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<AudioFileEntity> list = new ArrayList<>();
        List<AudioFileEntity> entities = AudioFileDao.findUserAllAudioFile();
        // Records with an empty path or a missing file are deleted. An empty file loses both its
        // record and the file itself, and any exception from that is ignored.
        for (AudioFileEntity cell : entities) {
            if (TextUtils.isEmpty(cell.getFilePath())) {
                AudioFileDao.delEntity(cell);
                continue;
            }
            File file = new File(MediaUtils.getFileDir(), cell.getFilePath());
            if (!file.exists()) {
                AudioFileDao.delEntity(cell);
                continue;
            }
            if (file.length() == 0) {
                try {
                    AudioFileDao.delEntity(cell);
                    file.delete();
                } catch (Exception e) {
                }
                continue;
            }
            list.add(cell);
        }
        // The list is filled first, so the adapter's contents are replaced in one clear-and-add
        // step; message 1 triggers the refresh.
        FormatConversionActivity.getAdapter(activity).list.clear();
        FormatConversionActivity.getAdapter(activity).list.addAll(list);
        FormatConversionActivity.getRefreshHandler(activity).sendEmptyMessage(1);
    }
}
