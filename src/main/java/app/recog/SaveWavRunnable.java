/*
 * Saves the recorded segments as a .wav file named from the current timestamp in the media
 * directory. It then has MediaUtils create a file entity with the given type, the manager's text,
 * the file size and the duration.
 */
package app.recog;

import app.log.CommonUtils;

import app.audio.MediaUtils;
import app.log.AppUtils;
import app.log.DateUtils;

import java.io.File;
import java.util.List;

public class SaveWavRunnable implements Runnable {
    public final List recordList;
    public final int recogType;
    public final RecogManager recogManager;

    public SaveWavRunnable(RecogManager recogManager, List recordList, int recogType) {
        this.recogManager = recogManager;
        this.recordList = recordList;
        this.recogType = recogType;
    }

    @Override
    public void run() {
        String recordType = "wav";
        String fileName = DateUtils.formatFileTimestamp(System.currentTimeMillis()) + "." + recordType;
        File saveFile = new File(MediaUtils.getFileDir(), fileName);
        boolean success = CommonUtils.mergeAudio(recordList, saveFile.getAbsolutePath());
        // Neither outcome notifies the RecogManager listener; a failed merge simply ends the task.
        if (success) {
            long length = AppUtils.getFileSize(saveFile.getAbsolutePath());
            MediaUtils.createAudioFileEntityWithType(fileName, false, recogType, recogManager.recogTx.toString(), length,
                    MediaUtils.getAudioDuration(saveFile.getAbsolutePath()));
        }
    }
}
