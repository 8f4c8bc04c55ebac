/*
 * Recording screen. initViews builds the RecordViewModel, creates a RecordPresenter over the
 * binding and binds SoundRecordService through RecorderServiceConnection. The RecordView and
 * SoundRecorderView callbacks (status, audio data, stop, reset, network) write into the view
 * model. updateStateUi maps each status code to hint, subtitle, icon and the hasUnsaved flag. That
 * flag decides whether leaving asks for confirmation. Saving goes through a network check, then a
 * login check, then a rename dialog. The callbacks read binding.viewModel directly, so initViews
 * must have run first.
 */
package com.evmeto.pdf.app.soundRecorder;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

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

import app.soundrecorder.RecorderServiceConnection;
import app.soundrecord.RecordPresenter;
import app.soundrecord.RecordViewModel;
import app.soundrecorder.RecordNameConfirmListener;
import app.soundrecorder.RecorderPermissionCallback;
import app.soundrecorder.RecorderActionCallback;
import app.soundrecorder.RecorderDoneCallback;
import app.soundrecorder.HideViewRunnable;
import app.soundrecorder.view.SoundRecorderView;
import app.soundrecord.RecordView;
import app.ui.binding.RecordBaseBinding2;
import app.log.AppUtils;
import app.log.DateUtils;
import app.log.NetworkUtils;
import app.analytics.EventTracker;

import java.util.List;

public class SoundRecorderActivity extends BaseActivity implements SoundRecorderView, RecordView {
    public RecordBaseBinding2 binding;
    /**
     * Created with the activity; releaseAct unbinds it and then sets it to null.
     */
    public ServiceConnection serviceConnection = new RecorderServiceConnection(this);
    public RecordPresenter recorder;
    public RenameDialog renameDialog;
    /**
     * Each dialog is built the first time it is needed and reused afterwards.
     */
    public SimpleConfirmDialog exitDialog, interruptDialog;

    /**
     * Codes 0 to 3 and 5 are handled; 4 or any other value leaves the view model unchanged.
     * hasUnsaved becomes true for 2, 3 and 5, which makes exitPage ask before leaving. Codes 0 and
     * 1 do not set subtitle, so it keeps whatever an earlier status wrote.
     */
    public final void updateStateUi(int recordStatus) {
        switch (recordStatus) {
            case 0:
                binding.viewModel.hintText.set(null);
                binding.viewModel.iconRes.set(R.drawable.ic_logo);
                binding.viewModel.hasUnsaved.set(false);
                break;
            case 1:
                binding.viewModel.hintText.set("开始录音");
                binding.viewModel.iconRes.set(R.drawable.ic_logo);
                binding.viewModel.hasUnsaved.set(false);
                break;
            case 2:
                binding.viewModel.subtitle.set("录音中...");
                binding.viewModel.hintText.set("暂停");
                binding.viewModel.iconRes.set(R.drawable.ic_logo);
                binding.viewModel.hasUnsaved.set(true);

                // Tracked on every call with status 2.
                EventTracker.getInstance().trackEvent("soundPlay");
                break;
            case 3:
                binding.viewModel.subtitle.set("已暂停");
                binding.viewModel.hintText.set("继续");
                binding.viewModel.iconRes.set(R.drawable.ic_logo);
                binding.viewModel.hasUnsaved.set(true);

                EventTracker.getInstance().trackEvent("soundPause");
                break;
            case 5:
                binding.viewModel.subtitle.set("录音结束");
                binding.viewModel.hintText.set("开始录音");
                binding.viewModel.iconRes.set(R.drawable.ic_logo);
                binding.viewModel.hasUnsaved.set(true);
                break;
        }
    }

    @Override
    public void onRecordStatus(int statusCode) {
        updateStateUi(statusCode);
    }

    @Override
    public void finishAndRecord() {
        // Null until initViews creates the presenter.
        if (recorder != null) {
            recorder.onDestroy();
        }
        super.finishAndRecord();
    }

    @Override
    public void parseArguments(Bundle bundle) {
        onUserStateChanged(true);
        setImmersiveEnabled(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sound_recorder;
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void initViews() {
        binding = (RecordBaseBinding2) dataBinding;
        ViewGroup.LayoutParams params = binding.toolbarBinding.statusBar.getLayoutParams();
        params.height = AppUtils.getStatusBarHeight();
        binding.toolbarBinding.statusBar.setLayoutParams(params);
        binding.ivState.setImageDrawable(AppUtils.getDrawable(R.drawable.icon_microphone));
        RecordViewModel viewModel = new RecordViewModel();
        viewModel.title.set("录音机");
        viewModel.rightText.set("保存");
        binding.setViewModel(viewModel);
        binding.setPresenter(this);
        // Shows the formatted zero duration before any audio data arrives.
        binding.viewModel.recordTime.set(DateUtils.formatDuration(0L));

        // Can run before the presenter exists because updateStateUi only touches the view model.
        updateStateUi(0);
        // The presenter receives the binding with its view model already set.
        recorder = new RecordPresenter(binding, this);

        Intent recServiceIntent = new Intent(this, SoundRecordService.class);
        // BIND_AUTO_CREATE starts the service if it is not running; releaseAct undoes this
        // binding.
        bindService(recServiceIntent, serviceConnection, BIND_AUTO_CREATE);
        // HideViewRunnable runs 3000 ms after setup.
        AppUtils.postDelayed(new HideViewRunnable(this), 3000L);
    }

    @Override
    public void outAct(View v) {
        exitPage();
    }

    @Override
    public void exitPage() {
        // With unsaved audio, the recording is paused before the dialog so it does not keep
        // running while the user decides.
        if (binding.viewModel.hasUnsaved.get()) {
            if (recorder != null) {
                recorder.pauseRecording();
            }
            if (exitDialog == null) {
                exitDialog = new SimpleConfirmDialog(this);
                exitDialog.setShowCancel(false);
                exitDialog.setHint("当前录音未保存，确定要退出吗？");
                exitDialog.setCancelText("取消");
                exitDialog.setConfirmText("确定");
                exitDialog.setListener(new RecorderActionCallback(this));
            }
            exitDialog.show();
        } else {
            finishAndRecord();
        }
    }

    @Override
    public void releaseAct() {
        Log.d(TAG, "releaseAct");
        // unbindService throws for a connection that is not bound. Nulling the field after the
        // first unbind makes later calls skip it.
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
        serviceConnection = null;

    }

    @Override
    public void onRecordStopped() {
        // Takes the first entity the DAO returns and hands it to MainActivity as JSON. The
        // activity finishes whether or not the list was empty.
        List<AudioFileEntity> list = AudioFileDao.findUserAllAudioFile();
        if (list.size() > 0) {
            MainActivity.startWithAudio(this, 1, 1, CommonUtils.toJson(list.get(0)));
        }
        finishAndRecord();
    }

    @Override
    public void toolbarRightClick(View view) {
        // Pauses first, so recording is paused even when the save is then abandoned offline.
        recorder.pauseRecording();
        if (!NetMonitorBroadcast.isNetworkAvailable(this)) {
            return;
        }
        // Missing user info or a loginStatus of 1 sends the user to login, passing this class's
        // simple name.
        if (IApplication.instance.getUserInfor() == null || loginStatus == 1) {
            LoginActivity.start(this, SoundRecorderActivity.class.getSimpleName());

        } else {
            if (renameDialog == null) {
                renameDialog = new RenameDialog(this);
                renameDialog.setListener(new RecordNameConfirmListener(this));
            }
            // Every save proposes a new timestamped .wav name, replacing whatever the reused
            // dialog showed before.
            String name = DateUtils.formatFileTimestamp(System.currentTimeMillis()) + ".wav";
            renameDialog.setName(name);
            renameDialog.show();
            EventTracker.getInstance().trackEvent("save");
        }
    }

    @Override
    public void hiddeVipHint(View view) {
        binding.viewModel.showRecordButton.set(false);
    }

    /**
     * 录音过程中被中断时提示用户
     */
    @Override
    public void onRecordReset() {
        // Touching outside cannot close this dialog, so the user has to answer it.
        if (interruptDialog == null) {
            interruptDialog = new SimpleConfirmDialog(this);
            interruptDialog.setListener(new RecorderDoneCallback(this));
            interruptDialog.setCancelOnTouchOutside(false);
            interruptDialog.setHint("您的手机在录音期间切换到后台运行后，出现中断，请在“文件库”中查看以保存部分录音。");
        }
        interruptDialog.show();

    }

    @Override
    public void onNetworkChanged(boolean connected) {
        int netType = NetworkUtils.getNetworkType(this);

        // Losing the connection, or network type 2, toggles the recorder (a running recording is
        // paused and saved). Both cases also show the unavailable-network toast.
        if (!connected || netType == 2) {
            if (null != recorder) {
                recorder.toggleRecording();
            }
        }
        // Read again after any toggle, so the toast check uses the type at that moment.
        netType = NetworkUtils.getNetworkType(this);
        if (connected) {
            if (netType == 2) {
                NetMonitorBroadcast.showToast(this, "当前网络不可用，请查看网络后重试");
            }
        } else {
            NetMonitorBroadcast.showToast(this, "当前网络不可用，请查看网络后重试");
        }
    }

    /**
     * 录制音频
     */
    @Override
    public void recordAction(View view) {
        // Nothing happens offline. Otherwise the recorder is toggled (started, resumed, or paused
        // and saved) before the wave view is shown.
        if (!NetMonitorBroadcast.isNetworkAvailable(this)) {
            return;
        }
        if (null != recorder) {
            recorder.toggleRecording();
        }
        // The wave view is shown even when recorder is null.
        binding.viewModel.showWave.set(true);
    }

    @Override
    public void requestPermission() {
        // RecorderPermissionCallback receives the result of the RECORD_AUDIO request.
        new XXPermissions(this)
                .permission("android.permission.RECORD_AUDIO")
                .request(new RecorderPermissionCallback(this));
    }

    @Override
    public boolean hasRecordPermission() {
        return XXPermissions.isHasPermission(this, "android.permission.RECORD_AUDIO");
    }

    @Override
    public void onDestroy() {
        // Expects initViews to have created the presenter before the activity is destroyed.
        recorder.onDestroy();
        super.onDestroy();
    }

    @Override
    public void toOpenVip(View view) {
        checkLoginForH5(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume clears the record button flag and empties the title and status texts.
        binding.viewModel.showRecordButton.set(false);
        binding.viewModel.getTitleText().set("");
        binding.viewModel.getStatusText().set("");
    }

    @Override
    public void onRecordResumed() {
        binding.llRecord.setVisibility(View.VISIBLE);

    }

    @Override
    public void onAudioData(byte[] bytes, long recordedTime) {
        // Each chunk replaces the wave view's data, and the clock shows recordedTime formatted by
        // DateUtils.
        binding.waveFormView.setData(bytes);
        binding.viewModel.recordTime.set(DateUtils.formatDuration(recordedTime));
    }

}
