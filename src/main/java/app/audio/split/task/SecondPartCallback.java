/*
 * Mirror of the first-part callback for the second cut. It maps FFmpeg progress onto 50–100 of the
 * overall split. Once the message path is saved as an audio file entity, it emits 100 so the
 * subscriber treats the split as finished.
 */
package app.audio.split.task;

import android.media.MediaMetadataRetriever;

import com.evmeto.pdf.IApplication;
import app.audio.MediaUtils;
import com.evmeto.pdf.db.entity.AudioFileEntity;
import app.ffmpeg.FfmpegListener;
import app.log.AppUtils;

public class SecondPartCallback implements FfmpegListener {

    public final SplitTask splitTask;
    public final String outputPath;

    public SecondPartCallback(SplitTask splitTask, String outputPath) {
        this.splitTask = splitTask;
        this.outputPath = outputPath;
    }

    @Override
    public void onMessage(String message) {
        //分割任务
        AudioFileEntity fileEntity = new AudioFileEntity();

        //设置文件路径
        fileEntity.setFilePath(outputPath);
        fileEntity.setCreateTime(System.currentTimeMillis());

        if (IApplication.instance.getUserInfor() != null) {
            fileEntity.setUserId(IApplication.instance.getUserInfor().getId() + "");
        }
        //文件类型
        fileEntity.setAudioFileType(8);

        //文件大小
        fileEntity.setFileSize(AppUtils.getFileSize(message));

        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            // The FFmpeg message is read as the produced file's path, for both size and duration.
            mmr.setDataSource(message);
            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            fileEntity.setDuration(Long.parseLong(duration));

            //创建AudioFiles
            MediaUtils.saveAudioFileEntity(fileEntity);
            // Emitted only after the save succeeds; any exception above skips it and reports an
            // error.
            SplitTask.emitProgress(splitTask, 100, null);
        } catch (Exception e) {
            e.printStackTrace();
            splitTask.notifyError();
        } finally {
            try {
                // Freed in finally whether metadata extraction succeeded or not.
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStart2() {
        // The second phase begins where the first ended, at 50 percent.
        SplitTask.emitProgress(splitTask, 50, null);
    }

    @Override
    public void onProgress(int progress) {
        // Offset by 50: 40 becomes 70, and 100 becomes 100.
        SplitTask.emitProgress(splitTask, (int) (50 + progress * 0.5), null);
    }

    @Override
    public void onError(String error) {
        splitTask.notifyError();
    }

}
