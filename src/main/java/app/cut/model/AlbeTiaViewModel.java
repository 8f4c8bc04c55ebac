package app.cut.model;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.ui.feature.common.model.BaseViewModel;

/**
 * The state of the audio cut screen, which is also its toolbar bean. Times are in the player's
 * unit; audioAction (also named playIcon) is the play/pause icon resource.
 */
public class AlbeTiaViewModel extends BaseViewModel {
    public final ObservableField<String> fileName = new ObservableField<>();
    public final ObservableInt startTime = new ObservableInt();
    public final ObservableInt endTime = new ObservableInt();
    public final ObservableInt duration = new ObservableInt();
    public final ObservableInt progress = new ObservableInt();
    public final ObservableInt audioAction = new ObservableInt();
    public final ObservableInt playIcon = audioAction;

    public ObservableField<String> getFileName() {
        return fileName;
    }
}
