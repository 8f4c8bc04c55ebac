/*
 * Holds a file recording's state code, its record, pause and stop timestamps and raw audio bytes,
 * alongside the inherited type.
 */
package app.recorder.entity;

public class FileRecordEntity extends SoundRecordEntity {
    public int state;
    public long recordTime;
    public long pausedTime;
    public long stopTime;
    public byte[] audioData;

    public FileRecordEntity(int type) {
        super(type);
    }
}
