/*
 * Observable fields bound to the video-to-audio screen: position, duration, selected-length text,
 * icon resource, and hint visibility, which starts true. playIcon and selectedDuration are the
 * same objects as iconRes and selectedText, so setting either name updates both bindings.
 */
package app.video.player;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import com.xunda.pdf.tool.R;

public class VideoAudioState {
    public ObservableLong position = new ObservableLong();
    public ObservableLong duration = new ObservableLong();
    public ObservableField<String> selectedText = new ObservableField<>();
    public ObservableInt iconRes = new ObservableInt(R.drawable.ic_logo);
    public ObservableBoolean hintVisible = new ObservableBoolean(true);
    /**
     * The names the screen uses for the same fields.
     */
    public ObservableInt playIcon = iconRes;
    public ObservableField<String> selectedDuration = selectedText;
}
