/*
 * Observable fields for data binding, so setting any of them notifies the bound views. The two
 * getters return the same objects as the public title and type fields. type starts at 0 and the
 * rest start empty or at 0.
 */
package app.ui.audio;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

public class AudioState {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableInt pageCount = new ObservableInt();
    public ObservableLong timestamp = new ObservableLong();
    public ObservableLong duration = new ObservableLong();
    public ObservableInt position = new ObservableInt();
    public ObservableInt type = new ObservableInt(0);

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableInt getType() {
        return type;
    }
}
