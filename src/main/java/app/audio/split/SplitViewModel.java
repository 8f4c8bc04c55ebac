/*
 * Data-binding state for the split screen: an observable file name plus integer progress, start,
 * end and duration. getFileName returns the same field instance, so bound changes reach it.
 */
package app.audio.split;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.ui.feature.common.model.BaseViewModel;

public class SplitViewModel extends BaseViewModel {
    public ObservableField<String> fileName = new ObservableField<>();
    public ObservableInt progress = new ObservableInt();
    public ObservableInt startTime = new ObservableInt();
    public ObservableInt endTime = new ObservableInt();
    public ObservableInt duration = new ObservableInt();

    public ObservableField<String> getFileName() {
        return fileName;
    }
}
