package app.ffmpeg;

import app.log.AppUtils;
import d.g.a.a.g_2;

/**
 * Only logs each callback under the manager's tag; it never notifies the manager's listener.
 */
public class FfmpegCallbackAdapter extends g_2 {
    private final FfmpegManager manager;

    public FfmpegCallbackAdapter(FfmpegManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess() {
        AppUtils.log(manager.TAG, "ffmpegonSuccess");
    }

    @Override
    public void Fn() {
        AppUtils.log(manager.TAG, "ffmpegonFailure");
    }

    @Override
    public void onFinish() {
        AppUtils.log(manager.TAG, "ffmpegonFinish");
    }
}
