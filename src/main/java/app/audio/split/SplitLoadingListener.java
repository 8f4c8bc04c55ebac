/*
 * Hide callback for the FFmpeg loading dialog: each time the dialog hides, it calls release on the
 * shared FfmpegManager singleton.
 */
package app.audio.split;

import com.evmeto.pdf.app.audio.split.AudioSplitActivity;
import com.evmeto.pdf.dialog.loading.FfmpegLoadingDialog;
import app.ffmpeg.FfmpegManager;

public class SplitLoadingListener implements FfmpegLoadingDialog.HideListener {

    public SplitLoadingListener(AudioSplitActivity activity) {

    }

    @Override
    public void hide() {
        FfmpegManager.getInstance().release();
    }
}
