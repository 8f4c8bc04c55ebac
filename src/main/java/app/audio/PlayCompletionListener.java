/*
 * When MediaPlayer finishes, sets the shared AudioPlayer to status 3 and stops its progress timer.
 * It also disables the visualizer if one is in use, then forwards the completion to the player's
 * listener.
 */
package app.audio;

import android.media.MediaPlayer;

public class PlayCompletionListener implements MediaPlayer.OnCompletionListener {
    private final AudioPlayer audioPlayer;

    public PlayCompletionListener(AudioPlayer player) {
        this.audioPlayer = player;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        audioPlayer.log("音频播放完成");
        audioPlayer.setStatus(3);
        audioPlayer.cancelProgressTimer();
        if (audioPlayer.visualizerEnabled && audioPlayer.visualizer != null) {
            audioPlayer.visualizer.setEnabled(false);
        }
        if (audioPlayer.mListener != null) {
            audioPlayer.mListener.onCompletion();
        }
    }
}
