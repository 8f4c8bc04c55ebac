// Stand-in for FFmpegAndroid's FFmpegExecuteResponseHandler (com.github.hiteshsondhi88.libffmpeg); see FFmpeg.
package com.github.hiteshsondhi88.libffmpeg;

public interface FFmpegExecuteResponseHandler {

    void onStart();

    /**
     * One line of ffmpeg's output.
     */
    void onProgress(String message);

    /**
     * The whole output, when ffmpeg exits with 0.
     */
    void onSuccess(String message);

    /**
     * The whole output, when ffmpeg exits otherwise or cannot be run.
     */
    void onFailure(String message);

    void onFinish();
}
