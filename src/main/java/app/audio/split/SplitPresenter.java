/*
 * Turns audio player callbacks into progress, icon and seek updates on the split view, and turns
 * gestures passed to onControlAction into pause, preview and play calls. The view is nulled on
 * destroy so later callbacks skip UI work. The disposable set by SplitObserver lets a new split or
 * destroy cancel the running one.
 */
package app.audio.split;

import com.xunda.pdf.tool.R;

import app.recog.common.presenter.BasePresenter;
import app.audio.AudioPlayer;

import io.reactivex.disposables.Disposable;

public class SplitPresenter extends BasePresenter implements AudioPlayer.PlayerListener {

    public SplitView view;
    /**
     * Assigned from outside; the player callbacks dereference it without a check, so it must be
     * set before playback events arrive.
     */
    public AudioPlayer player;
    public String path;
    public Disposable disposable;

    public SplitPresenter(SplitView view) {
        this.view = view;
    }


    @Override
    public void onProgress(long time) {
        if (view != null) {
            // Float division gives the played fraction, e.g. time 30000 with duration 120000
            // yields 0.25.
            view.showProgress((int) time, (float) time / player.duration);
        }
    }

    @Override
    public void onStatusChanged(int newStatus) {
        switch (newStatus) {
            // Status 2 shows the pause icon, the other listed statuses show the play icon, and an
            // unlisted status changes nothing.
            case 0:
            case 1:
            case 3:
            case 4:
            case 5:
                if (view != null) {
                    view.showStateIcon(R.drawable.icon_sound_edit_play);
                }
                break;
            case 2:
                if (view != null) {
                    view.showStateIcon(R.drawable.icon_sound_edit_pause);
                }
                break;
        }

    }

    @Override
    public void onSeek(long duration) {
        if (view != null) {
            view.seekTo(duration);
            // The view's position after seeking, not the value passed in, drives the player, so
            // both stay aligned.
            int currentPosition = view.getCurrentPosition();
            player.seekTo(currentPosition);
            view.showProgress(currentPosition, (float) currentPosition / player.duration);
        }
    }

    @Override
    public void onCompletion() {
        if (view != null) {
            view.showProgress(player.duration, 1);
        }
    }

    @Override
    public void onVisualizerData(byte[] visualizerData) {

    }

    public void onControlAction(int actionType, float data) {
        switch (actionType) {
            case 1:
                if (player != null && player.status == 2) {
                    player.pauseAudio();
                }
                break;
            case 2:
                if (player != null) {
                    // Fraction to milliseconds: duration 200000 with data 0.25 previews 50000;
                    // only the view moves, and the player keeps its position.
                    int seekValue = (int) (player.duration * data);
                    if (view != null) {
                        view.showSeekPosition(seekValue);
                    }
                }
                break;
            case 3:
                if (player != null) {
                    if (view != null) {
                        // Playback resumes from wherever the view's marker sits, so a preview seek
                        // takes effect here.
                        int position = view.getCurrentPosition();
                        player.seekTo(position);
                        player.startAudio();
                    }
                }
                break;
        }

    }

    public void onDestroy() {
        if (player != null) {
            player.release();
        }
        this.view = null;
        disposeSubscription();
    }

    /**
     * A new split replaces any split still running.
     */
    public void prepareSplit() {
        disposeSubscription();
    }

    public final void disposeSubscription() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
