/*
 * Resizes the presenter's SurfaceView so the video keeps its aspect ratio when MediaPlayer reports
 * its size. The presenter is reached through the AudioPlayer's callback, which must be a
 * PlayerCallback or the cast throws. Both sides are divided by the larger of the width and height
 * ratios to the view, and the rounded-up result goes into the view's RelativeLayout parameters.
 */
package app.audio;

import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.widget.RelativeLayout;

import com.evmeto.pdf.IApplication;

import app.video.player.PlayerCallback;
import app.video.player.VideoAudioPresenter;

public class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    private final AudioPlayer audioPlayer;

    public VideoSizeListener(AudioPlayer player) {
        this.audioPlayer = player;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        PlayerCallback cb = (PlayerCallback) audioPlayer.callback;
        VideoAudioPresenter presenter = cb.presenter;
        int screenWidth = presenter.binding.surfaceView.getWidth();
        int screenHeight = presenter.binding.surfaceView.getHeight();
        float videoWidth = width;
        float videoHeight = height;
        float max;
        if (IApplication.instance.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Example: a 1920x1080 video in a 1080x1920 view gives ratios 1.78 and 0.56, so max is
            // 1.78 and the video becomes 1080x607.5. A view still 0 wide gives an infinite ratio,
            // which shrinks the size to 0.
            max = Math.max(videoWidth / screenWidth, videoHeight / screenHeight);
        } else {
            // Landscape compares the video width with the view width and the video height with
            // the view height.
            max = Math.max(videoWidth / screenWidth, videoHeight / screenHeight);
        }
        // 视频宽高分别/最大倍数值 计算出放大后的视频尺寸
        videoWidth = width / max;
        videoHeight = height / max;
        // 无法直接设置视频尺寸，将计算出的视频尺寸设置到surfaceView 让视频自动填充。
        RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) presenter.binding.surfaceView.getLayoutParams();
        // Rounding up keeps each side from falling below the computed size.
        videoParams.height = (int) Math.ceil(videoHeight);
        videoParams.width = (int) Math.ceil(videoWidth);
        presenter.binding.surfaceView.setLayoutParams(videoParams);
    }
}
