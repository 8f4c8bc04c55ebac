/*
 * Operations the split presenter calls on its screen, on top of ProgressView's loading methods.
 */
package app.audio.split;

import app.recog.common.listener.ProgressView;

public interface SplitView extends ProgressView {

    void showProgress(int duration, float percent);

    void showStateIcon(int resId);

    void seekTo(long duration);

    void showSeekPosition(int value);

    int getCurrentPosition();

}
