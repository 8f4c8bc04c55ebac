/*
 * Invoked by a java.util.Timer; reports the MediaPlayer's current position, in milliseconds, to
 * the AudioPlayer's listener when one is set.
 */
package app.audio;

import java.util.TimerTask;

public class ProgressTimerTask extends TimerTask {
    private final AudioPlayer audioPlayer;

    public ProgressTimerTask(AudioPlayer player) {
        this.audioPlayer = player;
    }

    @Override
    public void run() {
        if (audioPlayer.mListener != null) {
            audioPlayer.mListener.onProgress(audioPlayer.player.getCurrentPosition());
        }
    }
}
