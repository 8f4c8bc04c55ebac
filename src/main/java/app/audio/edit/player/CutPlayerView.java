package app.audio.edit.player;

import android.view.View;

/**
 * The click handlers of the cut screen's controls, and its short messages.
 */
public interface CutPlayerView {
    void backOutCut(View view);

    void backUpAction(View view);

    void beisuAction(View view);

    void cutAudio(View view);

    void ffAction(View view);

    void mediaPlayerAction(View view);

    void speakerAction(View view);

    void showMessage(String message);
}
