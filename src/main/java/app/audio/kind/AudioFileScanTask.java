/*
 * Rebuilds the audio list from stored records: each record from AudioFileDao is checked against a
 * file under MediaUtils.getFileDir(). Records with no path or no file are deleted, and zero-length
 * files lose both record and file. The remaining records are converted through the fragment and
 * written into its adapter's list in place.
 */
package app.audio.kind;

import android.text.TextUtils;

import app.audio.MediaUtils;
import com.evmeto.pdf.bean.common.LocalAudio;
import com.evmeto.pdf.db.dao.AudioFileDao;
import com.evmeto.pdf.db.entity.AudioFileEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件扫描任务
 */
public class AudioFileScanTask implements Runnable {
    /**
     * The fragment whose converter and adapter receive the surviving records.
     */
    public final AudioKindFileFragment fragment;

    public AudioFileScanTask(AudioKindFileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        List<AudioFileEntity> audioFileEntities = new ArrayList<>();
        List<AudioFileEntity> mList = AudioFileDao.findUserAllAudioFile();
        for (AudioFileEntity entity : mList) {
            // The stored path is resolved against the media directory, so an empty one names no
            // file and its record is dropped.
            if (TextUtils.isEmpty(entity.getFilePath())) {
                AudioFileDao.delEntity(entity);
                continue;
            }
            File file = new File(MediaUtils.getFileDir(), entity.getFilePath());
            if (!file.exists()) {
                AudioFileDao.delEntity(entity);
                continue;
            }
            // 空文件：删除记录和文件，失败时忽略
            if (file.length() == 0) {
                try {
                    AudioFileDao.delEntity(entity);
                    file.delete();
                } catch (Exception ex) {
                }
                continue;
            }
            // Only records with a non-empty path and an existing, non-empty file reach this point,
            // kept in DAO order.
            audioFileEntities.add(entity);
        }
        List<LocalAudio> mListAudio = AudioKindFileFragment.convertEntities(fragment, audioFileEntities);
        AudioListAdapter adapter = AudioKindFileFragment.getAdapter(fragment);
        // Clearing and refilling keeps the adapter's list object the same.
        adapter.list.clear();
        adapter.list.addAll(mListAudio);
        adapter.notifyDataSetChanged();
    }
}
