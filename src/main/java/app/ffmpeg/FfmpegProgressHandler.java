package app.ffmpeg;

import app.log.AppUtils;
import com.github.hiteshsondhi88.libffmpeg.FFmpegExecuteResponseHandler;

public class FfmpegProgressHandler implements FFmpegExecuteResponseHandler {
    private final FfmpegManager manager;

    public FfmpegProgressHandler(FfmpegManager manager) {
        this.manager = manager;
    }


    @Override
    public void onStart() {
        AppUtils.log(manager.TAG, "ffmepg onStart:");
        // The null check allows runs that were started without a listener.
        if (manager.listener != null) {
            manager.listener.onStart2();
        }
    }

    /**
     * Reads ffmpeg's output lines: unless cut has set the clip's length, the first
     * "Duration: 00:01:30.00" sets durationMs, and each
     * "time=00:00:45.00" is passed on as a percent of it, kept below 100 (45 of 90 s gives 50).
     * Completion is reported by onSuccess only.
     */
    @Override
    public void onProgress(String message) {
        if (manager.durationMs == 0) {
            long duration = readTime(message, "Duration: ");
            if (duration > 0) {
                manager.durationMs = duration;
            }
        }
        long time = readTime(message, "time=");
        if (time >= 0 && manager.durationMs > 0 && manager.listener != null) {
            manager.listener.onProgress((int) Math.min(99, time * 100 / manager.durationMs));
        }
    }

    /**
     * The listener gets the output path of the run.
     */
    @Override
    public void onSuccess(String message) {
        AppUtils.log(manager.TAG, "ffmepg onSuccess:");
        // durationMs is reset to zero when a run ends, before the listener may start the next one:
        // cut sets it to the clip's length, other commands read the source's duration.
        manager.durationMs = 0;
        if (manager.listener != null) {
            manager.listener.onMessage(manager.outputPath);
        }
    }

    @Override
    public void onFailure(String message) {
        AppUtils.log(manager.TAG, "ffmepg onFailure:" + message);
        manager.durationMs = 0;
        if (manager.listener != null) {
            manager.listener.onError(message);
        }
    }

    @Override
    public void onFinish() {
        AppUtils.log(manager.TAG, "ffmepg onFinish:");
    }

    /**
     * Milliseconds of the "HH:MM:SS.xx" after key in line, or -1 when there is none.
     */
    public static long readTime(String line, String key) {
        int start = line == null ? -1 : line.indexOf(key);
        if (start < 0) {
            return -1;
        }
        String[] parts = line.substring(start + key.length()).trim().split("[ ,]")[0].split(":");
        try {
            return parts.length != 3 ? -1 : (long) ((Long.parseLong(parts[0]) * 3600
                    + Long.parseLong(parts[1]) * 60 + Double.parseDouble(parts[2])) * 1000);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
