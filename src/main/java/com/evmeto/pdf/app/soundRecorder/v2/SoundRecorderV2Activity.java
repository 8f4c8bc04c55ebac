/*
 * Drives the sound-recorder screen. It binds SoundRecordService, builds a RecordPresenter over the
 * data binding, and turns the presenter's status codes, audio buffers and stop or reset events
 * into view-model updates, waveform drawing and dialogs. Click handlers are reached through the
 * binding, where this activity is set as the audio view model, and most check the network or login
 * before forwarding to the presenter. Confirmation dialogs are built on first use and then reused,
 * and each hands its result to a small callback class that receives this activity. finishAndRecord
 * is the teardown reached from exiting and from a finished stop.
 */
package com.evmeto.pdf.app.soundRecorder.v2;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import app.log.CommonUtils;
import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.app.base.activity.BaseActivity;
import com.evmeto.pdf.app.login.LoginActivity;
import com.evmeto.pdf.app.main.MainActivity;
import com.evmeto.pdf.app.service.SoundRecordService;
import com.evmeto.pdf.common.NetMonitorBroadcast;
import com.evmeto.pdf.db.dao.AudioFileDao;
import com.evmeto.pdf.db.entity.AudioFileEntity;
import com.evmeto.pdf.dialog.RenameDialog;
import com.evmeto.pdf.dialog.simple.SimpleConfirmDialog;
import com.hjq.permissions.XXPermissions;
import com.xunda.pdf.tool.R;

import app.soundrecorder.callback.presenter.RecordPresenter;
import app.soundrecorder.callback.presenter.RecordViewActions;
import app.soundrecorder.callback.presenter.RecordViewModel;
import app.soundrecorder.callback.RecordStopCallback;
import app.soundrecorder.callback.ResetCallback;
import app.soundrecorder.callback.SplitCallback;
import app.soundrecorder.callback.IgnoreConfirmListener;
import app.soundrecorder.callback.SaveNameListener;
import app.soundrecorder.callback.NavigateMainCallback;
import app.soundrecorder.callback.PermissionCallback;
import app.soundrecorder.callback.RecordServiceConnection;
import app.soundrecorder.callback.HideViewRunnable;
import app.soundrecord.RecordView;
import app.ui.binding.AudioEditBinding;
import app.ui.feature.common.model.BaseViewModel;
import app.log.AppUtils;
import app.log.DateUtils;
import app.log.NetworkUtils;
import app.analytics.EventTracker;

import java.util.List;

/**
 * The class is both the presenter's RecordView and the binding's action target, so presenter
 * callbacks and clicks all land here and share the binding and the fields below.
 */
public class SoundRecorderV2Activity extends BaseActivity implements RecordViewActions, RecordView, CompoundButton.OnCheckedChangeListener {
    public AudioEditBinding binding;
    public RenameDialog renameDialog;
    public RecordPresenter recordPresenter;
    public SimpleConfirmDialog exitDialog;
    public SimpleConfirmDialog splitDialog;
    /**
     * Created with the activity so bindService in initViews can pass it; finishAndRecord unbinds
     * it and then sets it to null.
     */
    public ServiceConnection serviceConnection = new RecordServiceConnection(SoundRecorderV2Activity.this);
    /**
     * Set true by status 2 and false by statuses 3 and 5, while 0 and 1 leave it unchanged;
     * onCheckedChanged reads it to lock the first switch.
     */
    public boolean isRecording = false;
    public SimpleConfirmDialog resetDialog;
    public SimpleConfirmDialog interruptDialog;

    // 以下静态方法供外部回调类读取本页面的状态
    public static RecordPresenter getRecordController(SoundRecorderV2Activity activity) {
        return activity.recordPresenter;
    }

    public static AudioEditBinding getBinding(SoundRecorderV2Activity activity) {
        return activity.binding;
    }

    public static void finishSelf(SoundRecorderV2Activity activity) {
        activity.finish();
    }

    @Override
    public void parseArguments(Bundle bundle) {
        // The bundle is ignored; this only sets the user state and immersive mode, which initViews
        // pairs with a title bar sized to the status bar.
        onUserStateChanged(true);
        setImmersiveEnabled(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sound_recorder_v2;
    }

    @Override
    public void initViews() {
        // The cast assumes the base class has already inflated getLayoutId's layout into
        // dataBinding; every later binding access depends on this assignment.
        binding = (AudioEditBinding) dataBinding;
        binding.switchFirst.setRoundRectRadio(AppUtils.dpToPx(5));
        binding.switchFirst.setColors(AppUtils.getColor(R.color.color_DCDDE3), AppUtils.getColor(R.color.color_3A4AFB));
        binding.switchSecond.setRoundRectRadio(AppUtils.dpToPx(5));
        binding.switchSecond.setColors(AppUtils.getColor(R.color.color_DCDDE3), AppUtils.getColor(R.color.color_3A4AFB));
        ViewGroup.LayoutParams layoutParams = binding.includedBinding.titleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight();
        binding.includedBinding.titleBar.setLayoutParams(layoutParams);
        binding.ivIcon.setImageDrawable(AppUtils.getDrawable(R.drawable.icon_microphone));
        RecordViewModel viewModel = new RecordViewModel();
        ((BaseViewModel) viewModel).title.set("录音机");
        viewModel.rightVisible.set(false);
        binding.setEditViewModel(viewModel);
        binding.setAudioViewModel(this);
        // Sets the clock text to a zero duration and the controls to status 0, so the idle state
        // shows before the presenter reports anything.
        binding.editViewModel.recordTime.set(DateUtils.formatDuration(0));
        updateViewState(0);
        // HideViewRunnable receives this activity and runs once after a 3000 ms delay.
        AppUtils.postDelayed(new HideViewRunnable(this), 3000);

        // The presenter needs the binding assigned above. The switch listeners are attached only
        // after it exists, though onCheckedChanged still checks it for null.
        recordPresenter = new RecordPresenter(binding, this);
        // BIND_AUTO_CREATE starts SoundRecordService if it is not running; the connection is
        // reported later, so nothing in this method may assume it is connected.
        bindService(new Intent(this, SoundRecordService.class), serviceConnection, BIND_AUTO_CREATE);
        binding.switchFirst.setOnCheckedChangeListener(this);
        binding.switchSecond.setOnCheckedChangeListener(this);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public boolean hasRecordPermission() {
        return XXPermissions.isHasPermission(this, "android.permission.RECORD_AUDIO");
    }

    @Override
    public void requestPermission() {
        new XXPermissions(SoundRecorderV2Activity.this).permission("android.permission.RECORD_AUDIO").request(new PermissionCallback(SoundRecorderV2Activity.this));
    }

    @Override
    public void onRecordReset() {
        // Built on the first interruption and then reused; touching outside is disabled, so the
        // dialog closes only through its buttons, which report to NavigateMainCallback.
        if (interruptDialog == null) {
            interruptDialog = new SimpleConfirmDialog(this);
            interruptDialog.setListener(new NavigateMainCallback(this));
            interruptDialog.setCancelOnTouchOutside(false);
            interruptDialog.setHint("您的手机在录音期间切换到后台运行后，出现中断，请在“文件库”中查看以保存部分录音。");
        }
        interruptDialog.show();
    }

    @Override
    public void onRecordResumed() {
        binding.llFirst.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAudioData(byte[] buffer, long timestamp) {
        // Each buffer extends the waveform, and its timestamp becomes the clock text, so the shown
        // time follows the latest chunk delivered.
        binding.tsv.appendWave(buffer, timestamp);
        binding.editViewModel.recordTime.set(DateUtils.formatDuration(timestamp));
    }

    @Override
    public void onRecordStatus(int status) {
        updateViewState(status);
    }

    // 0 initial, 1 ready, 2 recording, 3 paused, 5 finished
    public final void updateViewState(int status) {
        switch (status) {
            case 0:
                binding.editViewModel.secondaryText.set(null);
                binding.editViewModel.logoImage.set(R.drawable.ic_logo);
                binding.editViewModel.hasContent.set(false);
                break;
            // Recording starts the animation and the waveform scroll together and disables save
            // and the edit controls until a pause or finish enables them again.
            case 2:
                binding.editViewModel.hintText.set("录音中...");
                binding.editViewModel.secondaryText.set("暂停");
                binding.editViewModel.logoImage.set(R.drawable.ic_logo);
                binding.editViewModel.hasContent.set(true);
                binding.luyinji.playAnimation();
                binding.tsv.startScroll();
                isRecording = true;
                binding.editViewModel.saveEnabled.set(false);
                binding.editViewModel.controlEnabled.set(false);
                binding.editViewModel.playText.set("播放");
                binding.editViewModel.playIcon.set(R.drawable.icon_sound_edit_play_hs);
                EventTracker.getInstance().trackEvent("soundPlay");
                break;
            case 5:
                binding.editViewModel.hintText.set("录音结束");
                binding.editViewModel.secondaryText.set("开始录音");
                binding.editViewModel.logoImage.set(R.drawable.ic_logo);
                binding.editViewModel.hasContent.set(true);
                binding.luyinji.pauseAnimation();
                isRecording = false;
                binding.tsv.stopScroll();
                binding.editViewModel.saveEnabled.set(true);
                binding.editViewModel.controlEnabled.set(true);
                binding.editViewModel.playText.set("播放");
                binding.editViewModel.playIcon.set(R.drawable.icon_sound_edit_play);
                break;
            // Paused differs from finished (5) only in its hint, button text and tracked event;
            // both stop the scroll and enable save and the controls.
            case 3:
                binding.editViewModel.hintText.set("已暂停");
                binding.editViewModel.secondaryText.set("继续");
                binding.editViewModel.logoImage.set(R.drawable.ic_logo);
                binding.editViewModel.hasContent.set(true);
                binding.luyinji.pauseAnimation();
                isRecording = false;
                binding.tsv.stopScroll();
                binding.editViewModel.saveEnabled.set(true);
                binding.editViewModel.controlEnabled.set(true);
                binding.editViewModel.playText.set("播放");
                binding.editViewModel.playIcon.set(R.drawable.icon_sound_edit_play);
                EventTracker.getInstance().trackEvent("soundPause");
                break;
            // Ready shows the start label but, unlike 0, also disables save and the controls and
            // resets the play button, without touching the animation or isRecording.
            case 1:
                binding.editViewModel.secondaryText.set("开始录音");
                binding.editViewModel.logoImage.set(R.drawable.ic_logo);
                binding.editViewModel.hasContent.set(false);
                binding.editViewModel.saveEnabled.set(false);
                binding.editViewModel.controlEnabled.set(false);
                binding.editViewModel.playText.set("播放");
                binding.editViewModel.playIcon.set(R.drawable.icon_sound_edit_play_hs);
                break;
            default:
                break;
        }
    }

    @Override
    public void finishAndRecord() {
        super.finishAndRecord();
        if (recordPresenter != null) {
            recordPresenter.onDestroy();
        }
        // Unbinding a connection that is no longer bound throws IllegalArgumentException, so the
        // field is nulled after the first unbind and a repeated call skips this block.
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
        serviceConnection = null;
        // binding is dereferenced without a check, so this teardown assumes initViews has run.
        binding.tsv.stopScroll();
        binding.tsv.release();
    }

    @Override
    public void releaseAct() {
        Log.d(TAG, "releaseAct");
    }

    @Override
    public void outAct(View view) {
        exitPage();
    }

    @Override
    public void exitPage() {
        // Only when there is content is playback stopped and the confirmation shown, with
        // RecordStopCallback handling the answer; an empty screen finishes at once.
        if (binding.editViewModel.hasContent.get()) {
            if (recordPresenter != null) {
                recordPresenter.stopPlay();
            }
            if (exitDialog == null) {
                exitDialog = new SimpleConfirmDialog(this);
                exitDialog.setShowCancel(false);
                exitDialog.setHint("当前录音未保存，确定要退出吗？");
                exitDialog.setCancelText("取消");
                exitDialog.setConfirmText("确定");
                exitDialog.setListener(new RecordStopCallback(this));
            }
            exitDialog.show();
        } else {
            finishAndRecord();
        }
    }

    @Override
    public void onRecordStopped() {
        // Takes the first entry of the user's audio list, serialised to JSON, and opens
        // MainActivity with it and the arguments 1 and 1. An empty list skips this navigation, but
        // the page finishes in both cases.
        List<AudioFileEntity> userAllAudioFile = AudioFileDao.findUserAllAudioFile();
        if (userAllAudioFile.size() >= 1) {
            AudioFileEntity audioFileEntity = userAllAudioFile.get(0);
            MainActivity.startWithAudio(this, 1, 1, CommonUtils.toJson(audioFileEntity));
        }
        finishAndRecord();
    }

    @Override
    public void onNetworkChanged(boolean isConnected) {
        // Recording is paused when the connection is lost or the network type reads 2. The toast
        // is shown in the same two cases, from a second read of the type.
        int networkType = NetworkUtils.getNetworkType(this);
        if (!isConnected || networkType == 2) {
            if (recordPresenter != null) {
                recordPresenter.pauseRecording();
            }
        }
        int networkType11 = NetworkUtils.getNetworkType(this);
        if (isConnected) {
            if (networkType11 == 2) {
                NetMonitorBroadcast.showToast(this, "当前网络不可用，请查看网络后重试");
            }
        } else {
            NetMonitorBroadcast.showToast(this, "当前网络不可用，请查看网络后重试");
        }
    }

    @Override
    public void hiddeVipHint(View view) {
        binding.editViewModel.visible.set(false);
    }

    @Override
    public void toOpenVip(View view) {
        checkLoginForH5(false);
    }

    @Override
    public void toolbarRightClick(View view) {
        // Saving needs a network and a logged-in user. With no user info or a loginStatus of 1,
        // the login page opens and is given this class's simple name.
        if (!NetMonitorBroadcast.isNetworkAvailable(this)) {
            return;
        }
        if (IApplication.instance.getUserInfor() == null || loginStatus == 1) {
            LoginActivity.openLogin(SoundRecorderV2Activity.this, SoundRecorderV2Activity.class.getSimpleName());
            return;
        }
        // The rename dialog is shared with recordSave, and its confirm listener is set only when
        // the dialog is first built, so whichever method opens it first decides between
        // IgnoreConfirmListener and SaveNameListener.
        if (renameDialog == null) {
            renameDialog = new RenameDialog(this);
            renameDialog.setConfirmListener(new IgnoreConfirmListener(this));
        }
        // The suggested name is the formatted current time with ".wav" appended, renewed on each
        // opening.
        String timer = DateUtils.formatFileTimestamp(System.currentTimeMillis()) + ".wav";
        renameDialog.setName(timer);
        renameDialog.show();
        EventTracker.getInstance().trackEvent("save");
    }

    @Override
    public void recordSmallSplit(View view) {
        // A split duration of 0 means the track has not been dragged to a cut point, so only a
        // toast is shown.
        if (binding.tsv.getSplitDuration() == 0) {
            AppUtils.showShortToast("请拖动音轨到指定位置再裁剪");
            return;
        }
        if (splitDialog == null) {
            splitDialog = new SimpleConfirmDialog(this);
            splitDialog.setShowCancel(false);
            splitDialog.setHint("当前位置后的声音将会被裁剪");
            splitDialog.setCancelText("取消");
            splitDialog.setConfirmText("裁剪");
            splitDialog.setListener(new SplitCallback(this));
        }
        splitDialog.show();
    }

    @Override
    public void recordSmallAction(View view) {
        if (recordPresenter != null) {
            // Cuts directly at the presenter's current position, without the confirmation that
            // recordSmallSplit shows.
            recordPresenter.cutAtCurrentPosition();
        }
    }

    @Override
    public void recordAction(View view) {
        // With no network the tap is ignored; otherwise the presenter's pauseRecording runs and
        // recordingFlag becomes true.
        if (!NetMonitorBroadcast.isNetworkAvailable(this)) {
            return;
        }
        if (recordPresenter != null) {
            recordPresenter.pauseRecording();
        }
        binding.editViewModel.recordingFlag.set(true);
    }

    @Override
    public void recordSave(View view) {
        // Playback stops before the network and login checks, so it stops even when saving is
        // refused; recordPresenter is not null-checked here.
        recordPresenter.stopPlay();
        if (!NetMonitorBroadcast.isNetworkAvailable(this)) {
            return;
        }
        if (IApplication.instance.getUserInfor() == null || loginStatus == 1) {
            LoginActivity.openLogin(SoundRecorderV2Activity.this, SoundRecorderV2Activity.class.getSimpleName());
            return;
        }
        if (renameDialog == null) {
            renameDialog = new RenameDialog(this);
            renameDialog.setConfirmListener(new SaveNameListener(SoundRecorderV2Activity.this));
        }
        String timer = DateUtils.formatFileTimestamp(System.currentTimeMillis()) + ".wav";
        renameDialog.setName(timer);
        renameDialog.show();
        EventTracker.getInstance().trackEvent("save");
    }

    @Override
    public void resetAction(View view) {
        // Playback stops before the confirmation appears; ResetCallback handles a confirm.
        recordPresenter.stopPlay();
        if (resetDialog == null) {
            resetDialog = new SimpleConfirmDialog(this);
            resetDialog.setShowCancel(false);
            resetDialog.setHint("是否重新录制?");
            resetDialog.setCancelText("取消");
            resetDialog.setConfirmText("确定");
            resetDialog.setListener(new ResetCallback(this));
        }
        resetDialog.show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The second switch changes noise reduction at any time, while the first is refused during
        // recording.
        if (buttonView.getId() == binding.switchSecond.getId()) {
            if (recordPresenter != null) {
                recordPresenter.setNoiseReduction(isChecked);
            }
        }
        if (buttonView.getId() == binding.switchFirst.getId()) {
            if (isRecording) {
                // Setting the switch back to the opposite value undoes the user's toggle; the
                // presenter is not told, and the toast asks the user to pause first.
                buttonView.setChecked(!isChecked);
                AppUtils.showShortToast("当前正在录音，请先暂停录音");
            } else {
                if (recordPresenter != null) {
                    recordPresenter.setStereo(isChecked);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the animation after super.onDestroy relies on binding still being set.
        binding.luyinji.cancelAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground hides the hint area and clears the time and status texts.
        binding.editViewModel.visible.set(false);
        binding.editViewModel.getTimeText().set("");
        binding.editViewModel.getStatusText().set("");
    }
}
