package app.ffmpeg;

import app.log.AppUtils;
import d.g.a.a.d_2;

public class FfmpegProgressHandler implements d_2 {
    private final FfmpegManager manager;

    public FfmpegProgressHandler(FfmpegManager manager) {
        this.manager = manager;
    }


    @Override
    public void onStart() {
        AppUtils.log(manager.TAG, "ffmepg onStart:");
        // durationMs is reset to zero at every start. The null check allows runs that were started
        // without a listener.
        manager.durationMs = 0;
        if (manager.listener != null) {
            manager.listener.onStart2();
        }
    }

    @Override
    public void onFinish() {
        AppUtils.log(manager.TAG, "ffmepg onFinish:");
    }
}
