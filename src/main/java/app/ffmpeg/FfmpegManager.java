package app.ffmpeg;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.FFmpegExecuteResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.Log;
import com.evmeto.pdf.IApplication;

import app.log.AppUtils;
import app.log.FileUtils;

import java.io.File;
import java.util.Arrays;

/**
 * 音频视频剪辑工具
 */
public class FfmpegManager {
    public static FfmpegManager instance;
    public final FFmpeg ffmpeg;
    public String TAG = "ffmpeg";
    public volatile long durationMs;
    public String outputPath;
    public FfmpegListener listener;
    public FFmpegExecuteResponseHandler handler = new FfmpegProgressHandler(FfmpegManager.this);

    /**
     * Reuses the shared FFmpeg instance and creates it once from the application context. Both try
     * blocks swallow their failures, so neither can stop construction.
     */
    public FfmpegManager() {
        IApplication context = IApplication.instance;
        if (FFmpeg.instance == null) {
            FFmpeg.instance = new FFmpeg(context);
        }
        ffmpeg = FFmpeg.instance;
        try {
            ffmpeg.loadBinary(new FfmpegCallbackAdapter(this));
        } catch (Exception exception) {
            // ignored
        }

        try {
            // Only logs the two versions; a failure here does not affect later commands.
            String deviceFFmpegVersion = ffmpeg.getDeviceFFmpegVersion();
            String libraryFFmpegVersion = FFmpeg.SHIPPED_FFMPEG_VERSION;
            AppUtils.log(TAG, "deviceFFmpegVersion=" + deviceFFmpegVersion + "  libraryFFmpegVersion=" + libraryFFmpegVersion);
        } catch (Exception exception) {
            // ignored
        }
    }

    /**
     * Double-checked lazy singleton guarded by the class lock.
     */
    public static FfmpegManager getInstance() {
        if (instance == null) {
            synchronized (FfmpegManager.class) {
                if (instance == null) {
                    instance = new FfmpegManager();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the listener and target for this run, removes any old target, then runs. end is
     * passed to -t, so it is a length counted from start: start 00:00:10 with end 00:00:05 gives
     * five seconds from ten.
     */
    public void cut(String src, String target, String start, String end, FfmpegListener listener) {
        this.listener = listener;
        outputPath = target;
        File file = new File(target);
        // The command has no -y flag, so an existing target must be removed before running.
        FileUtils.deleteFile(file);
        // The clip's length in milliseconds, which progress is measured against.
        durationMs = FfmpegProgressHandler.readTime(end, "");
        //ffmpeg -i xxx.mp4 -ss start -t duration out.mp4  duration时长
        String[] command = {"-i", src, "-ss", start, "-t", end, target};
        runCommand(command);
    }


    /**
     * Cancels only while a command is running. Exceptions are printed and swallowed.
     */
    public void release() {
        try {
            boolean isRunning = ffmpeg.isFFmpegCommandRunning();
            if (isRunning) {
                ffmpeg.killRunningProcesses();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Exceptions thrown on submission reach listener.onError. This uses the listener stored by the
     * last cut, so a direct call reports to that one.
     */
    public final void runCommand(String[] command) {
        AppUtils.log("FFMPEG", Arrays.toString(command));
        try {
            ffmpeg.execute(command, handler);
        } catch (Exception e) {
            Log.e(e);
            if (listener != null) {
                listener.onError(e.toString());
            }
        }
    }
}
