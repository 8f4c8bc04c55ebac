/*
 * Holds data-binding observables for an audio import screen, so bound layouts update when a field
 * is set. The hint visibility flag starts true, title and subtitle start empty, and formatHint is
 * preset to a fixed user-facing text naming the accepted audio formats and the length and size
 * limits.
 */
package app.file.audio;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class AudioImportModel {
    /**
     * Starts true in the constructor, so the hint is shown until something sets it to false.
     */
    public ObservableBoolean hintVisible;
    public ObservableField<String> title;
    public ObservableField<String> subtitle;
    public ObservableField<String> formatHint;

    public ObservableField<String> getFormatHint() {
        return formatHint;
    }

    public AudioImportModel() {
        new ObservableInt(1);
        this.hintVisible = new ObservableBoolean(true);
        this.title = new ObservableField<>();
        this.subtitle = new ObservableField<>();
        this.formatHint = new ObservableField<>("当前支持的音频文件格式为mp3、wav、m4a；单个音频时长小于2小时，或不超过200M文件");
    }
}
