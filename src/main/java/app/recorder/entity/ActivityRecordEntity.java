/*
 * Holds a recording session's state on top of the inherited type: whether it is recording, a new
 * file name, a renamed flag, a duration and a start time.
 */
package app.recorder.entity;

import app.text.StringUtils;

public class ActivityRecordEntity extends SoundRecordEntity {
    public boolean recording;
    public String saveNewFileName;
    public boolean renamed;
    public long duration;
    public long startTime;

    public ActivityRecordEntity(int type) {
        super(type);
    }

    @Override
    public String toString() {
        return StringUtils.newBuilder("SoundRecordActivityEntity{saveNewFileName='").append(this.saveNewFileName).append('\'').append(this.type).append('}').toString();
    }
}
