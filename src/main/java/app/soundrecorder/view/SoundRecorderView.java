package app.soundrecorder.view;

import android.view.View;

import app.pdf.core.ui.base.mvvm.AudioBaseView;

/**
 * Recorder screen actions, each taking a View argument.
 */
public interface SoundRecorderView extends AudioBaseView {
    void hiddeVipHint(View view);

    void recordAction(View view);

    void toOpenVip(View view);
}
