package app.recog.albetia.model;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

/**
 * The state of the cut screen: the selected range (start/cutStart to end/cutEnd, two names for
 * each end), the play position and length, speed text, file name and play icon.
 */
public class CutRange {
    public final ObservableLong cutStart = new ObservableLong();
    public final ObservableLong start = cutStart;
    public final ObservableLong cutEnd = new ObservableLong();
    public final ObservableLong end = cutEnd;
    public final ObservableLong currentPosition = new ObservableLong();
    public final ObservableLong totalDuration = new ObservableLong();
    public final ObservableField<String> speed = new ObservableField<>();
    public final ObservableField<String> fileName = new ObservableField<>();
    public final ObservableInt playIcon = new ObservableInt();

    public ObservableField<String> fileNameField() {
        return fileName;
    }
}
