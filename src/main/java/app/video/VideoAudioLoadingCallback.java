/*
 * When the ffmpeg loading dialog hides, releases the shared FfmpegManager singleton; the activity
 * passed in is not kept.
 */
package app.video;

import com.evmeto.pdf.app.video.VideoAudioActivity;
import com.evmeto.pdf.dialog.loading.FfmpegLoadingDialog;

import app.ffmpeg.FfmpegManager;

public class VideoAudioLoadingCallback implements FfmpegLoadingDialog.HideListener {
    public VideoAudioLoadingCallback(VideoAudioActivity activity) {

    }

    @Override
    public void hide() {
        FfmpegManager.getInstance().release();
    }
}
