/*
 * Plays one file for range editing. scrubTime turns a drag position into a start or end time and
 * pushes the new range to the listener. Player callbacks keep playback inside the listener's start
 * and end positions and update progress and the play icon. The listener owns the range, and this
 * class reads it through getStartPosition and getEndPosition on each event.
 */
package app.albetia.player;

import com.xunda.pdf.tool.R;

import app.audio.AudioPlayer;
import app.log.DateUtils;
import app.recog.common.listener.ProgressView;
import app.recog.common.presenter.BasePresenter;

public class PlaybackModel extends BasePresenter implements AudioPlayer.PlayerListener {
    public String filePath;
    public PlaybackListener listener;
    public AudioPlayer player;

    public PlaybackModel(String filePath, PlaybackListener listener) {
        this.filePath = filePath;
        this.listener = listener;
        player = new AudioPlayer();
        player.mListener = this;
        player.setDataSource(filePath);
    }


    /**
     * rateX is a fraction of the duration: with a 60000 ms file and rateX 0.25, type 1 sets start
     * to 15000 and type 2 sets end to 15000, and the other end is kept from the listener.
     * scrolledDistance 1 only pauses, and only when status is 2. A value of 3 also restarts
     * playback from start, and other values do nothing. Returns the formatted moved time, or null
     * when nothing moved.
     */
    public String scrubTime(int scrolledDistance, int type, float rateX) {
        if (player == null) return null;
        String time = null;
        int start = 0, end;
        if (scrolledDistance == 1) {
            if (player.status == 2){
                player.pauseAudio();
            }
        } else if (scrolledDistance == 2 || scrolledDistance == 3) {
            if (listener != null) {
                if (type == 1) {
                    start = (int) (player.duration * rateX);
                    time = DateUtils.formatDurationOptionalHours(start);
                    end = listener.getEndPosition();
                    listener.setRange(start, end);
                } else if (type == 2) {
                    start = listener.getStartPosition();
                    end = (int) (player.duration * rateX);
                    time = DateUtils.formatDurationOptionalHours(end);
                    listener.setRange(start, end);
                }
                if (scrolledDistance == 3) {
                    // With scrolledDistance 3 and a type other than 1 or 2, start is still 0 here,
                    // so playback restarts from the file's beginning.
                    player.seekTo(start);
                    player.startAudio();
                }
            }
        }
        return time;
    }


    @Override
    public void onProgress(long progress) {
        if (listener != null && player != null) {
            // Reaching the end position pauses and rewinds to the start position, giving a bounded
            // preview. The percent is progress over duration: 30000 of 60000 gives 0.5.
            if (progress >= listener.getEndPosition()) {
                player.pauseAudio();
                player.seekTo(listener.getStartPosition());
            }
            listener.updateProgress((int) progress, (float) progress / (float) player.duration);
        }
    }

    @Override
    public void onSeek(long progress) {
        if (listener != null) {
            listener.onPositionChanged(progress);
        }
    }

    @Override
    public void onCompletion() {
        if (listener != null) {
            listener.updateProgress(player.duration, 1f);
        }
        if (player != null && listener != null){
            player.seekTo(listener.getStartPosition());
        }
    }

    @Override
    public void onStatusChanged(int status) {
        switch (status) {
            case 2:
                if (listener != null) {
                    listener.showIcon(R.drawable.icon_sound_edit_pause);
                }
                break;
            case 0:
            case 1:
            case 3:
            case 4:
            case 5:
                if (listener != null) {
                    listener.showIcon(R.drawable.icon_sound_edit_play);
                }
                break;
        }
    }

    @Override
    public void onVisualizerData(byte[] data) {
        // Not used in this context
    }

    public interface PlaybackListener extends ProgressView {
        void updateRange(float progress, float percent);

        void updateProgress(int progress, float percent);

        int getEndPosition();

        void setRange(int start, int end);

        void onPositionChanged(long position);

        void showIcon(int playPause);

        int getStartPosition();
    }
}
