/*
 * Drives an audio trimming screen: it binds a CutRange and a toolbar model to the layout, and
 * builds a CutPlayerViewModel that owns the AudioPlayer. It turns drags of the waveform view's
 * handles into start and end times in milliseconds. Pressing a handle records the player status in
 * lastPosition and pauses playback. Releasing it seeks to the range start and resumes only if the
 * player was playing. Saving opens a rename dialog; saveCutAudio then hands paths and times to
 * FfmpegManager, and the result comes back through onCutFinished.
 */
package com.evmeto.pdf.app.cutAndPlay;

import android.media.AudioManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.evmeto.pdf.app.base.activity.BaseActivity;
import com.evmeto.pdf.dialog.NormalListViewSelectDialog;
import com.evmeto.pdf.dialog.RenameDialog;
import com.evmeto.pdf.dialog.simple.SimpleConfirmDialog;
import com.evmeto.pdf.ui.WaveFormForCutView;
import com.xunda.pdf.tool.R;

import app.audio.edit.player.CutPlayerView;
import app.recog.albetia.callback.CutPlayerCallback;
import app.albetia.player.CutPlayerViewModel;
import app.audio.AudioPlayer;
import app.ui.binding.ActivityCutPlayerBinding;
import app.log.AppUtils;
import app.log.DateUtils;
import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;
import app.recog.albetia.model.CutRange;
import app.recog.SpeedSelectListener;
import app.recog.ExitConfirmListener;
import app.recog.DelayedFinishTask;
import app.recog.RenameListener;
import app.albetia.player.CutCallback;
import app.audio.MediaUtils;
import app.ffmpeg.FfmpegManager;
import app.common.AudioSpeedProvider;

public class CutPlayerActivity extends BaseActivity
        implements CutPlayerView, WaveFormForCutView.CutPositionListener, CutPlayerCallback, AudioBaseView {

    public ActivityCutPlayerBinding cutPlayerBinding;
    public RenameDialog renameDialog;
    public NormalListViewSelectDialog speedDialog;

    /**
     * Created in initViews with the same binding and CutRange, so the layout and the view model
     * read and write one shared range object.
     */
    public CutPlayerViewModel presenter;
    /**
     * Start and end of the selection in milliseconds, shared with the layout binding and the view
     * model.
     */
    public CutRange cutRange;

    public static CutPlayerViewModel getPresenter(CutPlayerActivity activity) {
        return activity.presenter;
    }

    public static CutRange getCutRange(CutPlayerActivity activity) {
        return activity.cutRange;
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void initViews() {
        // The base class inflates getLayoutId, so the generic binding can be cast to this layout's
        // binding type.
        cutPlayerBinding = ((ActivityCutPlayerBinding) binding);
        cutRange = new CutRange();
        cutPlayerBinding.setCutPlayerView(this);
        cutPlayerBinding.setCutRange(cutRange);
        cutPlayerBinding.setAudioBaseView(this);
        BaseViewModel toolbarModel = new BaseViewModel();
        toolbarModel.title.set("裁剪");
        toolbarModel.showBackButton.set(false);
        toolbarModel.showRightButton.set(false);
        toolbarModel.toolbarColor.set(R.color.color_DCDDE3);
        cutPlayerBinding.setViewModel(toolbarModel);
        // Sizes the placeholder view in the toolbar to the status bar height, because immersive
        // mode is turned on in parseArguments.
        ViewGroup.LayoutParams l6 = cutPlayerBinding.toolbarLayout.statusBarView.getLayoutParams();
        l6.height = AppUtils.getStatusBarHeight();
        cutPlayerBinding.toolbarLayout.statusBarView.setLayoutParams(l6);

        // Must come after cutRange is created, since the view model receives it, and before
        // updateCutButton, which returns early while presenter is null.
        presenter = new CutPlayerViewModel(cutPlayerBinding, cutRange, this);
        cutPlayerBinding.waveFormForCutView.setCutPositionListener(this);
        updateCutButton();
    }

    @Override
    public void exitPage() {
        if ((presenter != null && presenter.cutting) || presenter.canCut()) {
            SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
            dialog.setHint("当前正在进行音频裁剪，\n是否退出编辑?");
            dialog.setListener(new ExitConfirmListener(this));
            dialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void backOutCut(View view) {
        // Notifies the waveform view only when the range differs from the full track, 0 to
        // getDuration; a full-length range is left as it is.
        if (cutRange.start.get() != 0 || cutRange.end.get() != presenter.getDuration())
            cutPlayerBinding.waveFormForCutView.notifyCutChanged();
    }

    @Override
    public void backUpAction(View view) {
        if (presenter != null
                && presenter.player != null) {
            AudioPlayer p = presenter.player;
            p.rewind();
        }
    }

    @Override
    public void beisuAction(View view) {
        if (presenter != null) {
            AudioPlayer p = presenter.player;
            boolean supported = p != null && p.supportsPlaybackSpeed();
            if (supported) {
                // Built on first use and then reused, so the speed list from AudioSpeedProvider is
                // loaded only once.
                if (speedDialog == null) {
                    speedDialog = new NormalListViewSelectDialog(this);
                    speedDialog.setData(AudioSpeedProvider.getAudioSpeeds(), new SpeedSelectListener(this));
                }
                speedDialog.show();
            } else {
                AppUtils.showToastOnUi("手机不支持倍速播放");
            }
        }
    }

    @Override
    public void cutAudio(View view) {
        if (presenter == null) {
            return;
        }
        if (!presenter.canCut()) {
            return;
        }
        if (renameDialog == null) {
            renameDialog = new RenameDialog(this);
            renameDialog.setListener(new RenameListener(this));
        }
        // A fresh timestamp name is set each time the reused dialog opens, with presenter.fileType
        // appended to it.
        renameDialog.setName(DateUtils.formatFileTimestamp(System.currentTimeMillis()) + presenter.fileType);
        renameDialog.show();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * Keeps the save button in step with canCut; it is called after init and after every handle
     * change.
     */
    public final void updateCutButton() {
        if (presenter == null) {
            return;
        }
        cutPlayerBinding.btnSave.setEnabled(presenter.canCut());
    }

    @Override
    public void onPlayProgress(long p) {
        // The position is narrowed from long to int for the waveform view.
        cutPlayerBinding.waveFormForCutView.setPlayerPosition((int) p);
    }

    @Override
    public void ffAction(View view) {
        if (presenter != null && presenter.player != null) {
            AudioPlayer p = presenter.player;
            p.fastForward();
        }
    }

    @Override
    public void onPrepared(long p) {
        cutPlayerBinding.waveFormForCutView.setDuration(p);
    }

    /**
     * Pauses playback first, then cuts from presenter.viewModel.start for end minus start
     * milliseconds. CutCallback receives the presenter and the new name.
     */
    public static void saveCutAudio(CutPlayerActivity activity, String newName) {
        CutPlayerViewModel presenter = getPresenter(activity);
        if (presenter == null)
            return;
        AudioPlayer p = presenter.player;
        if (p != null) {
            p.pauseAudio();
        }
        String inputPath = MediaUtils.getFileDir() + "/" + presenter.audioEntity.getFilePath();
        String outputPath = MediaUtils.getFileDir() + "/" + newName;
        String start = DateUtils.formatDuration(presenter.viewModel.start.get());
        // FFmpeg gets a length here, not an end time. For a range of 15000 to 45000 ms, start is
        // formatted from 15000 and this value from 30000.
        String end = DateUtils.formatDuration(presenter.viewModel.end.get() - presenter.viewModel.start.get());
        // Input and output both live in MediaUtils.getFileDir, so the new name must be a bare file
        // name.
        FfmpegManager.getInstance().cut(inputPath, outputPath, start, end, new CutCallback(presenter, newName));
    }

    @Override
    public void onCutFinished(boolean success) {
        if (success) {
            AppUtils.showLoadingResult(true, "裁剪成功，可前往文件库查看");
            // The result message stays visible for 500 ms before DelayedFinishTask runs.
            AppUtils.postDelayed(new DelayedFinishTask(this), 500L);
        } else {
            AppUtils.showLoadingResult(false, "裁剪失败");
        }
    }

    @Override
    public void mediaPlayerAction(View view) {
        if (presenter != null && presenter.player != null) {
            AudioPlayer p = presenter.player;
            // status 2: playing
            if (p.status == 2) {
                p.pauseAudio();
            } else {
                p.startAudio();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Drops the view model's link to this activity so later callbacks no longer reach it.
            // The player is then released.
            presenter.activity = null;
            if (presenter.player != null) {
                presenter.player.release();
            }
        }
        // Exceptions from resetting the waveform are swallowed so that super.onDestroy still runs.
        try {
            cutPlayerBinding.waveFormForCutView.reset();
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    @Override
    public void parseArguments(Bundle savedInstanceState) {
        // The saved state bundle is not read here.
        onUserStateChanged(true);
        setImmersiveEnabled(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cut_player;
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void outAct(View view) {
        exitPage();
    }

    @Override
    public void toolbarRightClick(View view) {

    }

    @Override
    public void onRightCutChanged(int position) {
        if (presenter == null) {
            return;
        }
        long duration = presenter.getDuration();
        // Multiplies before dividing, so the per-pixel step is not truncated. The check below snaps
        // the right edge to the full duration.
        long end = duration * position / cutPlayerBinding.waveFormForCutView.getViewWidth();
        if (position == cutPlayerBinding.waveFormForCutView.getViewWidth()) {
            end = presenter.getDuration();
        }
        // Moving the right handle also seeks to the range start, so playback always restarts from
        // the left edge.
        if (cutRange != null) {
            cutRange.end.set(end);
            CutPlayerViewModel p = presenter;
            long seekTo = cutRange.start.get();
            if (p.player != null) {
                p.player.seekTo((int) seekTo);
                // lastPosition holds the player status captured in onCutHandlePressed; playback
                // resumes only if that status was 2.
                if (p.lastPosition == 2) {
                    p.player.startAudio();
                }
            }
        }
        updateCutButton();
    }

    @Override
    public void speakerAction(View view) {
        if (presenter != null) {
            AudioPlayer p = presenter.player;
            boolean toSpeaker = true;
            if (p != null) {
                if (p.speakerMode) {
                    // In speaker mode the music stream is muted before the flag flips; otherwise
                    // it is unmuted.
                    p.audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                } else {
                    p.audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                }
                p.speakerMode = !p.speakerMode;
                toSpeaker = p.speakerMode;
            }
            if (toSpeaker) {
                cutPlayerBinding.imgRightHandle.setImageDrawable(AppUtils.getDrawable(R.drawable.ic_guanyu));
                AppUtils.showToastOnUi("已切换为扬声器模式", Gravity.CENTER);
            } else {
                cutPlayerBinding.imgRightHandle.setImageDrawable(AppUtils.getDrawable(R.drawable.ic_guanyu));
                AppUtils.showToastOnUi("已切换为听筒模式", Gravity.CENTER);
            }
        }
    }

    @Override
    public void onCutHandlePressed() {
        if (presenter != null && presenter.player != null) {
            CutPlayerViewModel p = presenter;
            // Must be called before the drag's changed callback, because both change handlers read
            // this saved status to decide whether to resume.
            p.lastPosition = p.player.status;
            if (p.lastPosition == 2) {
                p.player.pauseAudio();
            }
        }
    }

    @Override
    public void onLeftCutChanged(int position) {
        if (presenter == null) {
            return;
        }
        long duration = presenter.getDuration();
        // Uses the same pixel-to-time mapping as the right handle. Position 0 always maps to 0,
        // so no snap is needed here.
        long start = duration * position / cutPlayerBinding.waveFormForCutView.getViewWidth();
        if (cutRange != null) {
            CutPlayerViewModel p = presenter;
            // Seeks before cutRange.start is updated, and uses the new start value directly.
            long seekTo = start;
            if (p.player != null) {
                p.player.seekTo((int) seekTo);
                if (p.lastPosition == 2) {
                    p.player.startAudio();
                }
            }
            cutRange.start.set(start);
            if (p.player != null) {
                // The player's startPosition is kept equal to the range start.
                p.player.startPosition = (int) start;
            }
        }
        updateCutButton();
    }
}
