/*
 * Handles FFmpeg events for an export started from a PlaybackModel. Start and progress are
 * forwarded to the model's listener. On success a new audio entity is saved before the result is
 * reported. The listener is read afresh from the model at each event and may be null.
 */
package app.albetia.player;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.db.entity.AudioFileEntity;

import app.audio.MediaUtils;
import app.ffmpeg.FfmpegListener;
import app.log.AppUtils;
import app.recog.common.listener.ProgressView;

public class ExportCallback implements FfmpegListener {
    public final PlaybackModel playbackModel;
    public final String name;
    public final long duration;

    public ExportCallback(PlaybackModel playbackModel, String name, long duration) {
        this.playbackModel = playbackModel;
        this.name = name;
        this.duration = duration;
    }

    @Override
    public void onMessage(String message) {
        // The message is taken as the output file's path: its size is stored and it is passed on
        // to the listener, while the entity stores name as its path.
        AudioFileEntity entity = new AudioFileEntity();
        entity.setFilePath(name);
        entity.setCreateTime(System.currentTimeMillis());
        if (IApplication.instance.getUserInfor() != null) {
            entity.setUserId("" + IApplication.instance.getUserInfor().getId());
        }
        entity.setAudioFileType(7);
        entity.setDuration(duration);
        entity.setFileSize(AppUtils.getFileSize(message));
        MediaUtils.saveAudioFileEntity(entity);
        ProgressView listener = playbackModel.listener;
        if (listener != null) listener.onSplitFinished(true, message);
    }

    @Override
    public void onStart2() {
        ProgressView listener = playbackModel.listener;
        if (listener != null) listener.showLoading();
    }

    @Override
    public void onProgress(int progress) {
        ProgressView listener = playbackModel.listener;
        if (listener != null) listener.updateLoadingProgress(progress);
    }

    @Override
    public void onError(String err) {
        ProgressView listener = playbackModel.listener;
        // Failure reports false with no path.
        if (listener != null) listener.onSplitFinished(false, null);
    }
}
