// Stand-in for FFmpegAndroid's FFmpegExecuteAsyncTask (com.github.hiteshsondhi88.libffmpeg): runs one command of
// the machine's ffmpeg on a background thread and delivers the handler's callbacks on the main looper.
package com.github.hiteshsondhi88.libffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * execute posts onStart and starts a thread that runs runCommand; each output line, with standard
 * error, is posted and gathered for the final callback. completed is set before that callback is
 * posted, so FFmpeg may start a new command while it waits.
 */
public class FFmpegExecuteAsyncTask {

    public final List<String> command = new ArrayList<>();
    public final FFmpegExecuteResponseHandler handler;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public volatile Process process;
    public volatile boolean completed;
    public volatile boolean cancelled;

    public FFmpegExecuteAsyncTask(String program, String[] args, FFmpegExecuteResponseHandler handler) {
        command.add(program);
        command.addAll(Arrays.asList(args));
        this.handler = handler;
    }

    public void execute() {
        post(new Runnable() {
            @Override
            public void run() {
                handler.onStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                runCommand();
            }
        }, "ffmpeg").start();
    }

    public void runCommand() {
        StringBuilder output = new StringBuilder();
        boolean success = false;
        try {
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
            // ffmpeg gets no input: a question it asks (e.g. overwrite?) is answered by end of input.
            process.getOutputStream().close();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                output.append(line).append('\n');
                final String progress = line;
                post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onProgress(progress);
                    }
                });
            }
            // Nothing times out: waitFor blocks until ffmpeg exits or is destroyed.
            success = process.waitFor() == 0;
        } catch (Exception e) {
            output.append(e).append('\n');
        }
        final boolean ok = success;
        final String result = output.toString();
        completed = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    handler.onSuccess(result);
                } else {
                    handler.onFailure(result);
                }
                handler.onFinish();
            }
        });
    }

    public boolean isProcessCompleted() {
        return completed;
    }

    public boolean cancel() {
        if (completed || cancelled) {
            return false;
        }
        cancelled = true;
        completed = true;
        Process running = process;
        if (running != null) {
            running.destroy();
        }
        return true;
    }

    /**
     * Callbacks of a cancelled task are dropped.
     */
    public void post(final Runnable callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled) {
                    callback.run();
                }
            }
        });
    }
}
