/*
 * Plays back a synthesized text-to-speech audio file that arrives as JSON, with a seek bar, a
 * play/pause toggle, and save and exit flows. initViews reads audioFile, which only parseArguments
 * sets, so it needs parseArguments to have run first with a json extra. AudioPlayer reports back
 * through the PlayerListener methods, which write progress, duration and the play/pause icon into
 * the bound AudioState. The seek bar works in whole seconds while the player works in
 * milliseconds. Type 0 asks for confirmation on exit, and saving first checks the network and
 * checkVipQuota.
 */
package com.evmeto.pdf.app.txToSpeech;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import app.log.CommonUtils;
import com.evmeto.pdf.app.base.activity.BaseActivity;
import com.evmeto.pdf.common.NetMonitorBroadcast;
import com.evmeto.pdf.db.entity.AudioFileEntity;
import com.evmeto.pdf.dialog.simple.SimpleConfirmDialog;
import com.xunda.pdf.tool.R;

import app.audio.AudioPlayer;
import app.audio.MediaUtils;
import app.ui.binding.PlayerTxSpeechAudioBinding;
import app.analytics.EventTracker;
import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;
import app.material.PlayerRefreshCallback;
import app.material.PlayerRefreshRunnable;
import app.material.VipConfirmCallback;
import app.ui.audio.AudioActionListener;
import app.ui.audio.AudioState;
import app.log.AppUtils;

/**
 * 文字转语音播放
 */
public class PlayerTxSpeechAudioActivity extends BaseActivity implements AudioActionListener, AudioPlayer.PlayerListener,
        SeekBar.OnSeekBarChangeListener, AudioBaseView {

    /**
     * Built lazily on the first failed quota check and reused after that.
     */
    public SimpleConfirmDialog saveDialog;
    public AudioFileEntity audioFile;
    public int type;
    public AudioPlayer player;
    public PlayerTxSpeechAudioBinding pageBinding;
    /**
     * Built lazily on the first exit with type 0 and shown again on later exits.
     */
    public SimpleConfirmDialog exitDialog;


    @Override
    public void initViews() {
        pageBinding = (PlayerTxSpeechAudioBinding) binding;
        pageBinding.setActionListener(this);
        AudioState audioState = new AudioState();
        audioState.position.set(0);
        // audioFile is dereferenced here, so a bundle without a json extra leaves it null and this
        // line throws.
        audioState.getTitle().set(audioFile.getRecogTx());
        audioState.getType().set(type);
        pageBinding.setBean(audioState);
        pageBinding.setItem(this);
        BaseViewModel viewModel = new BaseViewModel();
        viewModel.title.set("文字转语音");
        viewModel.showRightButton.set(false);
        viewModel.showDivider.set(false);
        viewModel.backgroundColor.set(R.color.color_DCDDE3);
        pageBinding.setViewModel(viewModel);
        ViewGroup.LayoutParams layoutParams = pageBinding.includedBinding.toolbar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight();
        pageBinding.includedBinding.toolbar.setLayoutParams(layoutParams);
        player = new AudioPlayer();
        player.mListener = this;
        // The path is the media directory and the entity's relative file path, joined by a slash.
        player.setDataSource(MediaUtils.getFileDir() + "/" + audioFile.getFilePath());
        pageBinding.seekBar.setOnSeekBarChangeListener(this);
        pageBinding.contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public void exitPage() {
        // Only type 0 asks for confirmation; any other type finishes straight away.
        if (this.type == 0) {
            if (exitDialog == null) {
                exitDialog = new SimpleConfirmDialog(this);
                exitDialog.setHint("合成的音频未保存，是否确认退出?");
                // The listener is attached only when the dialog is first built; later calls just
                // show the same instance.
                exitDialog.setListener(new PlayerRefreshCallback(this));
            }
            exitDialog.show();
        } else {
            finishAndRecord();
        }
    }

    @Override
    public void audioAction(View view) {
        togglePlayPause();
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void parseArguments(Bundle bundle) {
        // These run before the bundle check, so they take effect even when no arguments arrive.
        onUserStateChanged(true);
        setImmersiveEnabled(true);
        if (bundle != null) {
            String json = bundle.getString("json");
            if (!TextUtils.isEmpty(json))
                this.audioFile = CommonUtils.fromJson(json, AudioFileEntity.class);
            // A missing type defaults to 0, which selects the confirm-on-exit path.
            this.type = bundle.getInt("type", 0);
        }
    }

    @Override
    public void onProgress(long ms) {
        // timestamp keeps milliseconds while position holds whole seconds for the seek bar; for
        // example, 61500 ms gives position 61.
        pageBinding.audioState.timestamp.set(ms);
        pageBinding.audioState.position.set((int) (ms / 1000L));
    }

    @Override
    public void onSeek(long duration) {
        // Resets playback to the start and sets the seek bar max to the duration in whole seconds,
        // truncated, so 125900 ms gives a max of 125.
        pageBinding.audioState.position.set(0);
        pageBinding.audioState.timestamp.set(0L);
        pageBinding.audioState.duration.set(duration);
        pageBinding.seekBar.setMax((int) (duration / 1000));
    }

    @Override
    public void onStatusChanged(int status) {
        // updates the play/pause icon for the player status
        switch (status) {
            // Besides setting the play icon, status 0 calls togglePlayPause, which starts playback
            // unless player.status is 2.
            case 0:
                pageBinding.audioState.pageCount.set(R.drawable.icon_sound_edit_play);
                togglePlayPause();
                break;
            case 1:
            case 3:
            case 4:
            case 5:
                pageBinding.audioState.pageCount.set(R.drawable.icon_sound_edit_play);
                break;
            // Only status 2 shows the pause icon, and togglePlayPause also treats 2 as playing.
            case 2:
                pageBinding.audioState.pageCount.set(R.drawable.icon_sound_edit_pause);
                pageBinding.audioState.pageCount.set(R.drawable.icon_sound_edit_pause);
                break;
        }
    }

    @Override
    public void onCompletion() {
        // Jumps the shown time to the full duration, so the display ends at the total length.
        pageBinding.audioState.timestamp.set(player.duration);
    }

    @Override
    public void onVisualizerData(byte[] data) {

    }

    @Override
    public void onDestroy() {
        // The player is released before the superclass teardown runs.
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            // Pausing here stops audio while the page is not in the foreground.
            player.pauseAudio();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {


    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Progress is in seconds and is converted to milliseconds for the player, so progress 42
        // seeks to 42000. The seek happens only when the drag ends.
        int p = seekBar.getProgress();
        if (player != null) {
            player.seekTo(p * 1000);
        }

    }

    @Override
    public void outAct(View view) {
        exitPage();
        // The click is tracked after exitPage, so it is recorded even when the confirm dialog
        // holds the exit.
        EventTracker.getInstance().trackClick("back");
    }

    @Override
    public void toolbarRightClick(View view) {

    }

    @Override
    public void saveAudio(View view) {
        // Without a network the method returns silently, with no dialog or message.
        if (!NetMonitorBroadcast.isNetworkAvailable(this)) return;
        // A false result shows the upgrade dialog instead of saving.
        boolean hasQuota = checkVipQuota(true);
        if (!hasQuota) {
            if (saveDialog == null) {
                saveDialog = new SimpleConfirmDialog(this);
                saveDialog.setHint("开通VIP即可保存音频，\n畅享更多专属服务！");
                saveDialog.setShowCancel(false);
                saveDialog.setConfirmText("马上开通");
                saveDialog.setListener(new VipConfirmCallback(this));
            }
            saveDialog.show();
            EventTracker.getInstance().trackVipDialog();
        } else {
            AppUtils.showLoadingResult(true, "保存完成，可前往文件库查看");
            // The result message shows first, and PlayerRefreshRunnable runs 500 ms later.
            AppUtils.postDelayed(new PlayerRefreshRunnable(this), 500L);
            EventTracker.getInstance().trackClick("save");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_player_tx_speech_audio;
    }

    public void togglePlayPause() {
        if (player != null) {
            // Status 2 counts as playing and pauses; every other status calls startAudio.
            if (player.status == 2) player.pauseAudio();
            else player.startAudio();

        }
    }
}
