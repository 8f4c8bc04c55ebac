package app.pdf.tool.page.changeword.mvvm;

import com.evmeto.pdf.app.changeWorld.ChangeWorldActivity;
import com.xunda.pdf.tool.R;

import app.audio.AudioPlayer;
import app.ui.binding.ActivityChangeWorldBinding;
import app.recog.common.presenter.BasePresenter;

/**
 * Plays the audio of the "改字" page and keeps the seek bar, length and play icon in step. The seek
 * bar counts whole seconds (the page seeks to progress * 1000); the length is kept in ms.
 */
public class ChangeWorldPresenter extends BasePresenter implements AudioPlayer.PlayerListener {
    public final ChangeWorldActivity activity;
    public final ActivityChangeWorldBinding binding;
    public AudioPlayer player;

    public ChangeWorldPresenter(ChangeWorldActivity activity, ActivityChangeWorldBinding binding) {
        this.activity = activity;
        this.binding = binding;
        player = new AudioPlayer();
        player.visualizerEnabled = false;
        player.mListener = this;
    }

    /**
     * Called once the audio is prepared, with its length in ms.
     */
    @Override
    public void onSeek(long duration) {
        binding.model.duration.set(duration);
        binding.seekBar.setMax((int) (duration / 1000));
    }

    /**
     * Called from the player's timer thread; SeekBar passes the change to the main thread itself.
     */
    @Override
    public void onProgress(long currentMillis) {
        binding.model.progress.set((int) (currentMillis / 1000));
        binding.seekBar.setProgress((int) (currentMillis / 1000));
    }

    @Override
    public void onCompletion() {
        binding.model.playIcon.set(R.drawable.ic_guanyu);
        binding.model.progress.set(0);
        binding.seekBar.setProgress(0);
        player.seekTo(0);
    }

    @Override
    public void onStatusChanged(int status) {
        binding.model.playIcon.set(status == 2 ? R.drawable.icon_sound_edit_pause : R.drawable.icon_sound_edit_play);
    }

    @Override
    public void onVisualizerData(byte[] data) {
    }
}
