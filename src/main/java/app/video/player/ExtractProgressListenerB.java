/*
 * Second ffmpeg stage, the mp3 encoding, created by VideoAudioPresenter.extractAudio with the
 * output file's bare name. Progress maps onto 50–100. The message, which is the output path, leads
 * to an audio entity of type 7 whose duration is the presenter's selected range; both success and
 * error end in onExtractFinished.
 */
package app.video.player;

import com.evmeto.pdf.db.entity.AudioFileEntity;

import app.audio.MediaUtils;
import app.ffmpeg.FfmpegListener;
import app.log.AppUtils;

public class ExtractProgressListenerB implements FfmpegListener {
    private final VideoAudioPresenter presenter;
    private final String audioName;

    public ExtractProgressListenerB(VideoAudioPresenter p, String audioName) {
        presenter = p;
        this.audioName = audioName;
    }

    @Override
    public void onStart2() {
    }

    @Override
    public void onMessage(String message) {
        // Only audioName is stored, matching deleteFileEntity, which resolves names under
        // getFileDir. The size is read from the full message path.
        AudioFileEntity fileEntity = MediaUtils.createAudioFileEntityWithType(audioName,
                false, 7, null, AppUtils.getFileSize(message), presenter.endPos - presenter.startPos);
        if (presenter.listener != null) {
            presenter.listener.onExtractFinished(false, fileEntity);
        }
    }

    @Override
    public void onProgress(int position) {
        if (presenter.listener != null) {
            // 0 maps to 50 and 100 to 100, while 37 gives 68.5, truncated to 68.
            position = (int) (50 + 0.5 * position);
            presenter.listener.onExtractProgress(position);
        }
    }

    @Override
    public void onError(String message) {
        if (presenter.listener != null) {
            presenter.listener.onExtractFinished(true, null);
        }
    }
}
