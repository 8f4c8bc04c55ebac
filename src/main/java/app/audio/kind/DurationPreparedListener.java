/*
 * Measures one audio file's duration. Once the player is prepared, the duration goes into the
 * fragment's durations map under filePath, and the player is released. The head of playlist is
 * then removed and the fragment prepares the rest, so files are measured one at a time.
 */
package app.audio.kind;

import android.media.MediaPlayer;

import java.util.List;

/**
 * 准备就绪监听器(为了获取音频的时长)
 */
public class DurationPreparedListener implements MediaPlayer.OnPreparedListener {
    public final AudioKindFileFragment fragment;
    public final String filePath;
    public final MediaPlayer player;
    public final List playlist;

    public DurationPreparedListener(AudioKindFileFragment fragment, String filePath,
                                    MediaPlayer player, List playlist) {
        this.fragment = fragment;
        this.filePath = filePath;
        this.player = player;
        this.playlist = playlist;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        int duration = mp.getDuration();
        //将时长缓存
        AudioKindFileFragment.getDurations(fragment).put(filePath, duration);
        player.release();
        // Removes index 0, so playlist must be non-empty and its head is taken as the file just
        // measured.
        playlist.remove(0);
        //继续加载
        AudioKindFileFragment.preparePlayback(fragment, playlist);
    }
}
