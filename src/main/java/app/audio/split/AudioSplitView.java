/*
 * View contract adding three click handlers, each receiving the tapped View.
 */
package app.audio.split;

import android.view.View;

import app.ui.feature.common.model.AudioBaseView;

public interface AudioSplitView extends AudioBaseView {
    void confirm(View view);

    void canel(View view);

    void audioAction(View view);

}
