package app.recog.model;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

/**
 * State of the "改字" page: audio length in ms, play position, play icon, speed label and the
 * recognised text being corrected.
 */
public class SeekState {
    public final ObservableLong duration = new ObservableLong();
    public final ObservableInt progress = new ObservableInt();
    public final ObservableInt playIcon = new ObservableInt();
    public final ObservableField<String> speedText = new ObservableField<>();
    public final ObservableField<String> recogTx = new ObservableField<>();
}
