/*
 * Screen that lets the user select a time range of a video on a waveform and extract its audio.
 * initViews connects the binding, a VideoAudioPresenter that plays the video on the surface and
 * holds startPos/endPos in the same units as player.duration, and the waveform view, whose drag
 * callbacks set those positions. confirmSelect either extracts the whole track directly or asks
 * FfmpegManager to cut the selected range. Progress comes back through the ExtractListener
 * methods, which drive a loading dialog and, on success, pass the audio to MainActivity. Leaving
 * the page, through exitPage or onDestroy, removes the pending hint task, releases the player and
 * detaches the listener.
 */
package com.evmeto.pdf.app.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.log.CommonUtils;
import com.evmeto.pdf.app.base.activity.BaseActivity;
import com.evmeto.pdf.app.main.MainActivity;
import com.evmeto.pdf.common.NetMonitorBroadcast;
import com.evmeto.pdf.db.entity.AudioFileEntity;
import com.evmeto.pdf.dialog.loading.FfmpegLoadingDialog;
import com.evmeto.pdf.ui.v2.WaveFormForCutView;
import com.xunda.pdf.tool.R;

import app.analytics.EventTracker;
import app.ui.binding.VideoAudioBinding;
import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;
import app.video.VideoAudioLoadingCallback;
import app.video.player.ExtractProgressListenerA;
import app.video.player.ExtractListener;
import app.video.player.VideoActionListener;
import app.video.player.VideoAudioPresenter;
import app.video.player.VideoAudioState;
import app.ffmpeg.FfmpegManager;
import app.audio.MediaUtils;
import app.log.AppUtils;
import app.log.DateUtils;

// 视频音频化
public class VideoAudioActivity extends BaseActivity implements VideoActionListener, WaveFormForCutView.WaveFormCutListener, ExtractListener, AudioBaseView {

    /**
     * Source path read from the "path" extra; it stays null when no extras are passed.
     */
    public String videoPath;

    public VideoAudioPresenter cutPresenter;

    public VideoAudioBinding bindings;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_audio;
    }

    @Override
    public void initEvents() {
    }

    @Override
    public void parseArguments(Bundle extras) {
        if (extras != null) videoPath = extras.getString("path");
    }

    @Override
    public void initViews() {
        // The cast relies on the layout from getLayoutId producing a VideoAudioBinding.
        bindings = (VideoAudioBinding) binding;
        bindings.setClickHandler(this);
        bindings.setState(new VideoAudioState());
        cutPresenter = new VideoAudioPresenter(bindings);
        // The presenter reports extraction events back to this activity through this reference,
        // and confirmSelect calls onExtractStart through it too.
        cutPresenter.listener = this;
        bindings.wfc.setListener(this);
        // The player surface and the waveform both load the same file path.
        cutPresenter.bindSurface(videoPath, bindings.surfaceView);
        bindings.wfc.setDataSource(videoPath);
        bindings.setToolbarHandler(this);
        BaseViewModel toolbarModel = new BaseViewModel();
        toolbarModel.leftVisible.set(false);
        toolbarModel.rightVisible.set(false);
        toolbarModel.bgColor.set(R.color.color_DCDDE3);
        bindings.setToolbarModel(toolbarModel);
        // The status bar spacer is resized to the device's status bar height.
        ViewGroup.LayoutParams layoutParams = bindings.titleBar.statusBarView.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight();
        bindings.titleBar.statusBarView.setLayoutParams(layoutParams);
    }

    @Override
    public void onTouchBG(View view) {
        if(cutPresenter != null) cutPresenter.scheduleHideHint();
    }

    @Override
    public void toolbarRightClick(View view) { }

    @Override
    public void videoAction(View v) {
        if(cutPresenter == null) return;
        // An empty path means there is nothing to play, so the page closes instead.
        if(TextUtils.isEmpty(cutPresenter.videoPath)) {
            this.finish();
            return;
        }
        // Until the presenter marks the video as selected, play requests only produce a loading
        // toast.
        if (!cutPresenter.selected){
            AppUtils.showShortToast("视频资源正在加载");
            return;
        }

        if (cutPresenter.player != null) {
            // Status 2 means the player is playing, so the click toggles between pause and start.
            if (cutPresenter.player.status == 2) { // 正在播放
                cutPresenter.player.pauseAudio();
                cutPresenter.binding.state.playIcon.set(R.drawable.ic_logo);
            } else {
                cutPresenter.player.startAudio();
                cutPresenter.binding.state.playIcon.set(R.drawable.ic_logo);
            }
            cutPresenter.scheduleHideHint();
        }
    }

    @Override
    public void hideHint(View view) {
        bindings.hintView.setVisibility(View.INVISIBLE);
    }

    /* WaveFormCutListener */

    @Override
    public void onCutTouchUp() {
        if(cutPresenter != null) cutPresenter.resumePlayback();
    }

    @Override
    public void onCutTouchDown(int type) {
        if(cutPresenter != null) cutPresenter.pauseIfPlaying();
        // Type 1 is the start handle and type 2 is the end handle; each reports its own event, and
        // any other type reports nothing.
        if(type == 1){
            EventTracker.getInstance().reportVideoAudioClick("albeTiaStart");
        }else if(type == 2){
            EventTracker.getInstance().reportVideoAudioClick("albeTiaEnd");
        }
    }

    @Override
    public void onEndPositionChanged(float endPoi) {
        if(cutPresenter != null && cutPresenter.player != null) {
            // endPoi is a fraction of the track. For example, 0.5 with a duration of 60000 gives
            // endPos 30000, and the label then shows endPos minus startPos.
            cutPresenter.endPos = (int) (endPoi * cutPresenter.player.duration);
            cutPresenter.binding.state.selectedDuration.set("已选取：" + DateUtils.formatDurationOptionalHours(cutPresenter.endPos - cutPresenter.startPos));
        }
    }

    @Override
    public void onStartPositionChanged(float startPoi) {
        if(cutPresenter != null) {
            // The start fraction is scaled to the player's duration in the same way as the end.
            cutPresenter.startPos = (int) (startPoi * cutPresenter.player.duration);
            cutPresenter.binding.state.selectedDuration.set("已选取：" + DateUtils.formatDurationOptionalHours(cutPresenter.endPos - cutPresenter.startPos));
        }
    }

    @Override
    public void reset(View v) {
        if(cutPresenter != null && cutPresenter.player != null) {
            // Only startPos is zeroed here; endPos keeps its value while the waveform selection is
            // reset.
            cutPresenter.startPos = 0;
            cutPresenter.player.seekTo(0);
            cutPresenter.resumePlayback();
            cutPresenter.pauseIfPlaying();
            cutPresenter.binding.wfc.resetSelection();
        }
    }

    @Override
    public void outAct(View v) {
        exitPage();
        EventTracker.getInstance().reportVideoAudioClick("albeTiaCancel");
    }

    //点击确定
    @Override
    public void confirmSelect(View v) {
        // With no network, the click does nothing.
        if (!NetMonitorBroadcast.isNetworkAvailable(this)) return;
        if (cutPresenter != null) {
            // An empty selection (both zero) or a zero-length range (start equals end) stops here,
            // before the screen flag or dialog is touched.
            if(cutPresenter.endPos == 0 && cutPresenter.startPos == 0) return;
            if(cutPresenter.endPos == cutPresenter.startPos) return;

            // The screen stays on for the whole extraction and is cleared in onExtractFinished.
            setKeepScreenOn();
            cutPresenter.pauseIfPlaying();
            if(cutPresenter.listener != null) {
                cutPresenter.listener.onExtractStart();
            }

            // A range from 0 to the full duration skips cutting and extracts the audio directly.
            if(cutPresenter.startPos == 0 && cutPresenter.endPos == cutPresenter.player.duration){
                // 直接分离音频
                cutPresenter.extractAudio(cutPresenter.videoPath);
            }else {
                // The format is the text after the last dot, so "x/clip.mp4" gives "<pcm cache
                // dir>/temp.mp4". A path without a dot splits into one part, and then no cut is
                // started.
                String[] split = cutPresenter.videoPath.split("\\.");
                if (split.length >= 2) { //对视频或音频进行裁剪
                    String format = split[split.length - 1];
                    String endPath = MediaUtils.getPcmCacheDir() + "/temp." + format;
                    // The start and length are passed as formatted durations; the length is endPos
                    // minus startPos.
                    FfmpegManager.getInstance().cut(cutPresenter.videoPath, endPath, DateUtils.formatDuration(cutPresenter.startPos), DateUtils.formatDuration(cutPresenter.endPos - cutPresenter.startPos), new ExtractProgressListenerA(cutPresenter));
                }
            }
        }

        EventTracker.getInstance().reportVideoAudioClick("albeTiaSave");
    }

    /* ExtractListener */

    @Override
    public void onExtractStart() {
        // The loading dialog is created once and reused, and its progress is reset to 0 for each
        // run.
        if(loadingDialog == null){
            loadingDialog = new FfmpegLoadingDialog(this);
            loadingDialog.setHideListener(new VideoAudioLoadingCallback(this));
        }
        loadingDialog.setProgress(0);
        loadingDialog.show();
    }

    public FfmpegLoadingDialog loadingDialog;

    @Override
    public void onExtractProgress(int progress) {
        if(loadingDialog != null){
            loadingDialog.setProgress(progress);
        }
    }

    @Override
    public void onExtractFinished(boolean isFailed, AudioFileEntity audio) {
        // Whatever the outcome, the dialog closes, the keep-screen-on flag is cleared and the
        // activity finishes; only a success opens MainActivity with the audio as JSON.
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
        clearKeepScreenOn();
        if(isFailed){
            AppUtils.showLoadingResult(false, "音频分离失败");
        }else{
            AppUtils.showLoadingResult(true, "音频分离成功");
            MainActivity.startWithAudio(this, 1, 1, CommonUtils.toJson(audio));
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cutPresenter != null) {
            // Removing the callback stops a pending hint-hiding task, and nulling the listener
            // drops the presenter's reference to this activity.
            AppUtils.removeCallbacks(cutPresenter.delayedTask);
            cutPresenter.delayedTask = null;
            if (cutPresenter.player != null) {
                cutPresenter.player.release();
            }
            cutPresenter.listener = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The screen is kept on only while the activity is in the foreground; onResume sets the
        // flag again.
        clearKeepScreenOn();
    }

    @Override
    public void onResume() {
        super.onResume();
        setKeepScreenOn();
    }

    @Override
    public void exitPage(){
        // This performs the same cleanup as onDestroy before finishing through finishAndRecord.
        if(cutPresenter != null) {
            AppUtils.removeCallbacks(cutPresenter.delayedTask);
            cutPresenter.delayedTask = null;
            if (cutPresenter.player != null) {
                cutPresenter.player.release();
            }
            cutPresenter.listener = null;
        }
        finishAndRecord();
    }

}
