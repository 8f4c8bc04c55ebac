/*
 * Contract for the recorder screen, in which each action takes the clicked View, matching
 * onClick-style handlers.
 */
package app.soundrecorder.view;

import android.view.View;

import app.ui.feature.common.model.AudioBaseView;

public interface SoundRecorderView extends AudioBaseView {
    void hiddeVipHint(View view);

    void recordAction(View view);

    void toOpenVip(View view);
}
