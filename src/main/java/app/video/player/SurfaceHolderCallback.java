package app.video.player;

import android.view.SurfaceHolder;

/**
 * Starts the video once its surface exists. The player keeps the surface it was given, so a later
 * surface change needs no action.
 */
public class SurfaceHolderCallback implements SurfaceHolder.Callback {
    public final VideoAudioPresenter presenter;
    public final String videoPath;

    public SurfaceHolderCallback(VideoAudioPresenter presenter, String videoPath) {
        this.presenter = presenter;
        this.videoPath = videoPath;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        presenter.startPlayback(videoPath, holder.getSurface());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
