/*
 * Merges the recorded segments into fileName inside the media directory. On success it builds a
 * FileEntity from the manager's accumulated text, the file size and the audio duration, then
 * queues FileRecogResultRunnable on the work executor to send it to the listener. No caller
 * callback is involved.
 */
package app.recog;

import app.log.CommonUtils;
import com.evmeto.pdf.aliRecord.entity.RecogEntity;
import com.evmeto.pdf.db.entity.FileEntity;

import app.audio.MediaUtils;
import app.log.AppUtils;
import app.thread.ThreadPoolManager;

import java.io.File;
import java.util.List;

public class SaveRecordRunnable implements Runnable {
    public final String fileName;
    public final List recordList;
    public final int recogType;
    public final RecogManager recogManager;

    public SaveRecordRunnable(RecogManager recogManager, String fileName, List recordList, int recogType) {
        this.recogManager = recogManager;
        this.fileName = fileName;
        this.recordList = recordList;
        this.recogType = recogType;
    }

    @Override
    public void run() {
        File saveFile = new File(MediaUtils.getFileDir(), fileName);
        boolean success = CommonUtils.mergeAudio(recordList, saveFile.getAbsolutePath());
        if (success) {
            long length = AppUtils.getFileSize(saveFile.getAbsolutePath());
            FileEntity fileEntity = MediaUtils.createFileEntity(fileName, false, recogType, recogManager.recogTx.toString(), length,
                    MediaUtils.getAudioDuration(saveFile.getAbsolutePath()));
            ThreadPoolManager.getInstance().workExecutor.execute(new FileRecogResultRunnable(this, fileEntity));
        } else {
            // A failed merge reports a failed RecogEntity(9) straight from this thread.
            RecogEntity recogEntity = new RecogEntity(9, false);
            RecogManager.notifyListener(recogManager, recogEntity);
        }
    }
}
