/*
 * Logs each timed-text event through the AudioPlayer, writing its text, or null when no TimedText
 * object arrives; nothing else reacts.
 */
package app.audio;

import android.media.MediaPlayer;
import android.media.TimedText;

public class TimedTextListener implements MediaPlayer.OnTimedTextListener {
    private final AudioPlayer audioPlayer;

    public TimedTextListener(AudioPlayer player) {
        this.audioPlayer = player;
    }

    @Override
    public void onTimedText(MediaPlayer mediaPlayer, TimedText timedText) {
        audioPlayer.log("计时器任务回调=" + (timedText == null ? null : timedText.getText()));
    }
}
