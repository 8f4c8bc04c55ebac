/*
 * Base for recording events, holding only an integer type that subclasses pass up and toString
 * prints.
 */
package app.recorder.entity;

public class SoundRecordEntity {
    public int type;

    public SoundRecordEntity(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "SoundRecordEntity{type=" + this.type + '}';
    }
}
