/*
 * View contract for audio playback that adds start and stop notifications.
 */
package app.player;

import app.ui.feature.common.model.AudioBaseView;

public interface PlayerView extends AudioBaseView {

    /**
     * 开始播放
     */
    void onPlayStart();

    /**
     * 结束播放
     */
    void onPlayStop();
}
