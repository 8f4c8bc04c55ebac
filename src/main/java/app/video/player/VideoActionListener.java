/*
 * Extends BaseView with five handlers for the video screen's touches and clicks, each receiving
 * the View involved.
 */
package app.video.player;

import android.view.View;

import core.pdf.app.ui.base.view.BaseView;

public interface VideoActionListener extends BaseView {
    void onTouchBG(View v);

    void videoAction(View v);

    void reset(View v);

    void confirmSelect(View v);

    void hideHint(View v);
}
