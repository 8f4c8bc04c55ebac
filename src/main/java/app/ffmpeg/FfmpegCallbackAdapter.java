/*
 * Receives the FFmpeg library's binary-load results and only logs each one under the manager's
 * TAG. It changes no state and passes nothing on to any listener.
 */
package app.ffmpeg;

import app.log.AppUtils;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;

public class FfmpegCallbackAdapter extends LoadBinaryResponseHandler {
    private final FfmpegManager manager;

    /**
     * The manager is kept only so its TAG can be read for logging.
     */
    public FfmpegCallbackAdapter(FfmpegManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess() {
        AppUtils.log(manager.TAG, "ffmpegonSuccess");
    }

    @Override
    public void onFailure() {
        AppUtils.log(manager.TAG, "ffmpegonFailure");
    }

    @Override
    public void onFinish() {
        AppUtils.log(manager.TAG, "ffmpegonFinish");
    }
}
