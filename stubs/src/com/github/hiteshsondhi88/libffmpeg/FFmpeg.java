// Stand-in for FFmpegAndroid's FFmpeg (com.github.hiteshsondhi88.libffmpeg): the served library runs an Android
// binary that this host cannot execute, so each command is handed on to the machine's /usr/bin/ffmpeg.
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class FFmpeg {

    /**
     * No binary is shipped with this stand-in; commands run on the system's ffmpeg.
     */
    public static final String SHIPPED_FFMPEG_VERSION = "system";

    public static final String FFMPEG_PATH = "/usr/bin/ffmpeg";

    public static FFmpeg instance;

    public final Context context;

    public FFmpegExecuteAsyncTask ffmpegExecuteAsyncTask;

    public FFmpeg(Context context) {
        this.context = context;
    }

    /**
     * Reports on the main looper whether the system binary can be run.
     */
    public void loadBinary(final LoadBinaryResponseHandler handler) {
        final boolean found = new File(FFMPEG_PATH).canExecute();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (found) {
                    handler.onSuccess();
                } else {
                    handler.onFailure();
                }
                handler.onFinish();
            }
        });
    }

    /**
     * The version word of `ffmpeg -version`, or an empty string when it cannot be run.
     */
    public String getDeviceFFmpegVersion() {
        try {
            Process process = new ProcessBuilder(FFMPEG_PATH, "-version").redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
            String line = reader.readLine();
            while (reader.readLine() != null) {
                // drained so the process can end
            }
            process.waitFor();
            String[] words = line == null ? new String[0] : line.split(" ");
            return words.length > 2 ? words[2] : "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Runs `ffmpeg cmd...` on a background thread; the handler hears onStart, each output line through
     * onProgress, onSuccess or onFailure with the whole output, then onFinish, all on the main looper.
     * One command runs at a time.
     */
    public void execute(String[] cmd, FFmpegExecuteResponseHandler handler) {
        if (isFFmpegCommandRunning()) {
            throw new IllegalStateException("FFmpeg command is already running, you are only allowed to run single command at a time");
        }
        if (cmd.length == 0) {
            throw new IllegalArgumentException("shell command cannot be empty");
        }
        ffmpegExecuteAsyncTask = new FFmpegExecuteAsyncTask(FFMPEG_PATH, cmd, handler);
        ffmpegExecuteAsyncTask.execute();
    }

    public boolean isFFmpegCommandRunning() {
        return ffmpegExecuteAsyncTask != null && !ffmpegExecuteAsyncTask.isProcessCompleted();
    }

    /**
     * Stops the running command; no further callbacks are delivered for it.
     */
    public boolean killRunningProcesses() {
        return ffmpegExecuteAsyncTask != null && ffmpegExecuteAsyncTask.cancel();
    }
}
