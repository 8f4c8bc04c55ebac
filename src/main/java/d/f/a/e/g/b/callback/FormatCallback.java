package d.f.a.e.g.b.callback;

/**
 * The target format chosen in the audio format dialog, e.g. "MP3".
 */
public interface FormatCallback {
    void onChooseFormat(String format);
}
