package app.cut.handler;

import android.view.View;

import app.ui.feature.common.model.AudioBaseView;

/**
 * The click handlers of the audio cut screen (play/pause, cancel, confirm) and of its toolbar.
 */
public interface AlbeTiaHandler extends AudioBaseView {
    void audioAction(View view);

    void canel(View view);

    void confirm(View view);
}
