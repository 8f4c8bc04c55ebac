/*
 * Logs through the AudioPlayer when MediaPlayer reports a finished seek, changing no player state
 * and calling no listener.
 */
package app.audio;

import android.media.MediaPlayer;

public class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    private final AudioPlayer audioPlayer;

    public SeekCompleteListener(AudioPlayer player) {
        this.audioPlayer = player;
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        audioPlayer.log("进度波动完成回调");
    }
}
