/*
 * Records the duration on the AudioPlayer once MediaPlayer is prepared, then branches on
 * sourceChanged. After a new source, the flag is cleared, status is reset to 0, and the listener
 * only hears the status and the duration. Otherwise playback resumes at the saved position with
 * the chosen speed, status becomes 2, and the progress timer and visualizer start.
 */
package app.audio;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

public class PlayPreparedListener implements MediaPlayer.OnPreparedListener {
    private final AudioPlayer audioPlayer;

    public PlayPreparedListener(AudioPlayer player) {
        this.audioPlayer = player;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        audioPlayer.duration = mediaPlayer.getDuration();
        if (audioPlayer.sourceChanged) {
            audioPlayer.sourceChanged = false;
            audioPlayer.status = 0;
            if (audioPlayer.mListener != null) {
                audioPlayer.mListener.onStatusChanged(0);
            }
            if (audioPlayer.mListener != null) {
                audioPlayer.mListener.onSeek(audioPlayer.duration);
            }
        } else {
            if (audioPlayer.mListener != null) {
                audioPlayer.mListener.onSeek(audioPlayer.duration);
            }
            // A position of 0 needs no seek, because playback then starts from the beginning.
            if (audioPlayer.currentPosition != 0) {
                audioPlayer.player.seekTo((int) audioPlayer.currentPosition);
            }
            // With speed support, the stored speed is applied through PlaybackParams; without it,
            // the player starts at normal speed.
            if (audioPlayer.supportsPlaybackSpeed()) {
                PlaybackParams params = new PlaybackParams();
                params.setSpeed(audioPlayer.speed);
                mediaPlayer.setPlaybackParams(params);
            } else {
                mediaPlayer.start();
            }
            audioPlayer.setStatus(2);
            audioPlayer.startProgressTimer();
            if (audioPlayer.visualizerEnabled && audioPlayer.visualizer != null) {
                audioPlayer.visualizer.setEnabled(true);
            }
        }
    }
}
