/*
 * First ffmpeg stage of extraction. Its progress fills the lower half of the bar, and its message
 * path is passed to the presenter's extractAudio to start the second stage. An error finishes the
 * extraction as cancelled with no entity.
 */
package app.video.player;

import app.ffmpeg.FfmpegListener;

public class ExtractProgressListenerA implements FfmpegListener {
    private final VideoAudioPresenter presenter;

    public ExtractProgressListenerA(VideoAudioPresenter p) {
        presenter = p;
    }

    @Override
    public void onStart2() {

    }

    @Override
    public void onMessage(String path) {
        presenter.extractAudio(path);
    }

    @Override
    public void onProgress(int position) {
        if (presenter.listener != null) {
            // The compound assignment works in double and truncates back to int, so 75 becomes 37.
            position *= 0.5;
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
