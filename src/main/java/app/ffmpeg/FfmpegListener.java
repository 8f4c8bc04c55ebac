/*
 * Receives an ffmpeg run's start, its progress percent, the output path on success, and errors.
 */
package app.ffmpeg;

public interface FfmpegListener {
    void onStart2();

    void onProgress(int value);

    void onMessage(String message);

    void onError(String error);
}
