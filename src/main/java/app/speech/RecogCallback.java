package app.speech;

/**
 * What SpeechRecorder reports while it recognises: results, volume, elapsed time, raw audio and
 * status changes.
 */
public interface RecogCallback {
    void onFinalResult(String result);

    void onTempResult(String result);

    void onVolumeChanged(int volume);

    void onTimeChanged(long time);

    void onRecogData(byte[] data);

    void onStatusChanged(int status);
}
