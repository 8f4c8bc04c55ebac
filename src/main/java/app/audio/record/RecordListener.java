/*
 * Callbacks a recorder uses for audio data, stops, status changes and segment paths.
 */
package app.audio.record;

import java.util.List;

public interface RecordListener {

    void onData(byte[] buffer, long durationMillis);

    void onStopped();

    void onRecordStatusChanged(int status);

    void onSegments(List<String> paths);
}
