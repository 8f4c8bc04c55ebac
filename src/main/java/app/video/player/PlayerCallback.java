/*
 * Carries the presenter to AudioPlayer code; VideoSizeListener casts the player's callback to this
 * type to reach the binding.
 */
package app.video.player;

import app.audio.AudioPlayer;

public class PlayerCallback implements AudioPlayer.PlayerCallback {
    public final VideoAudioPresenter presenter;

    public PlayerCallback(VideoAudioPresenter presenter) {
        this.presenter = presenter;
    }
}
