/*
 * Value emitted by the split Observable: an integer percent, where 100 means finished, and an
 * optional path.
 */
package app.audio.split.task;

public class SplitProgress {

    public int percent;
    public String path;

    public SplitProgress(int percent, String path) {
        this.percent = percent;
        this.path = path;
    }

    public int getPercent() {
        return percent;
    }
}
