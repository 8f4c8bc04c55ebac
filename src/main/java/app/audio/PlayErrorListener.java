package app.audio;

import android.media.MediaPlayer;

public class PlayErrorListener implements MediaPlayer.OnErrorListener {
    private final AudioPlayer audioPlayer;

    public PlayErrorListener(AudioPlayer player) {
        this.audioPlayer = player;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        audioPlayer.log("播放异常");
        // Status 4 is set before stopping. Returning true keeps MediaPlayer from calling the
        // completion listener.
        audioPlayer.setStatus(4);
        audioPlayer.stopAudio();
        return true;
    }
}
