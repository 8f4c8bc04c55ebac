/*
 * Callbacks through which the record presenter checks and requests permission and reports
 * recording state and audio data.
 */
package app.soundrecord;

public interface RecordView {
    void onRecordStopped();

    void onRecordStatus(int status);

    void onRecordResumed();

    boolean hasRecordPermission();

    void requestPermission();

    void onRecordReset();

    void onAudioData(byte[] data, long readSize);
}
