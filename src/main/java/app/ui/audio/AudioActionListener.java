/*
 * Extends BaseView with two click handlers, each given the View that fired it.
 */
package app.ui.audio;

import android.view.View;

import core.pdf.app.ui.base.view.BaseView;

public interface AudioActionListener extends BaseView {
    void audioAction(View v);

    void saveAudio(View v);
}
