/*
 * Turns recording-screen requests into ActivityRecordEntity events posted on the default EventBus.
 * It also turns FileRecordEntity events it receives back into updates of the bound view model, the
 * ruler view tsv and the RecordView callback. The constructor registers the presenter on the bus
 * and as the ruler's scroll listener, so onDestroy must be called to unregister it. The senders
 * and the event handler share currentPosition, maxDuration and lastImage: scrolling and pause
 * events set the position, duration events set the limit that splitAt checks, and play events save
 * the logo that end events restore.
 */
package app.soundrecorder.callback.presenter;

import android.util.Log;

import com.evmeto.pdf.app.audio.edit.rule.ScrollRulerLayout;
import com.xunda.pdf.tool.R;

import app.recorder.entity.FileRecordEntity;
import app.recog.common.presenter.BasePresenter;
import app.ui.binding.AudioEditBinding;
import app.analytics.EventTracker;
import app.log.DateUtils;

import app.soundrecord.RecordView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.recorder.entity.ActivityRecordEntity;

/**
 * 录音页面逻辑
 */

public class RecordPresenter extends BasePresenter implements ScrollRulerLayout.ScrollCallBackListener {
    public AudioEditBinding binding;

    public RecordView viewCallback;

    /**
     * Position last reported by a ruler scroll or a type-14 event; it is sent as startTime by
     * cutAtCurrentPosition and stopPlay, and types 2, 10, 16 and 17 set it back to 0.
     */
    public long currentPosition;

    /**
     * Logo resource saved when type 12 arrives and restored by types 13 and 17; 0, the int
     * default, means nothing was saved, so no restore happens.
     */
    public int lastImage;

    /**
     * Upper bound for splitAt, set by type 15 to the ruler offset plus stopTime and set back to 0
     * by type 10; while it is 0, any split of 0 or more resets instead.
     */
    public long maxDuration;

    public RecordPresenter(AudioEditBinding viewBinding, RecordView viewCallback) {
        this.viewCallback = viewCallback;
        this.binding = viewBinding;
        // Registration needs the @Subscribe method below, and EventBus throws if the same object
        // registers twice, so each presenter registers once and stays registered until onDestroy.
        EventBus.getDefault().register(this);
        this.binding.tsv.setScrollCallBackListener(this);
    }

    @Override
    public void onScroll(String currentTime) {
        // Long.parseLong throws NumberFormatException for a non-numeric string; for example "1500"
        // becomes position 1500, and the time shows formatDuration(1500).
        currentPosition = Long.parseLong(currentTime);
        binding.editViewModel.recordTime.set(DateUtils.formatDuration(currentPosition));
    }

    /**
     * 保存录音
     */
    public void saveRecord(String newName) {
        // Only the new name travels in the event, in saveNewFileName; the entity is built with 6.
        ActivityRecordEntity activityRecordEntity = new ActivityRecordEntity(6);
        activityRecordEntity.saveNewFileName = newName;
        EventBus.getDefault().post(activityRecordEntity);
    }

    /**
     * 开始录音
     */
    public void startRecording() {
        Log.d("SoundRecordService", "123");
        // Without the permission nothing is posted; the view is asked to request it instead.
        if (!viewCallback.hasRecordPermission()) {
            viewCallback.requestPermission();
        } else {
            Log.d("SoundRecordService", "1222223");
            ActivityRecordEntity entity = new ActivityRecordEntity(9);
            EventBus.getDefault().post(entity);
        }
    }

    /**
     * 停止录音
     */
    public void stopRecording() {
        ActivityRecordEntity entity = new ActivityRecordEntity(5);
        EventBus.getDefault().post(entity);
    }

    /**
     * 暂停录音
     */
    public void pauseRecording() {
        ActivityRecordEntity entity = new ActivityRecordEntity(4);
        EventBus.getDefault().post(entity);
    }

    /**
     * 在当前位置剪切
     */
    public void cutAtCurrentPosition() {
        ActivityRecordEntity entity = new ActivityRecordEntity(11);
        // The cut point is currentPosition as last set by scrolling or a type-14 event, or 0 if a
        // reset, split or audio-data event has cleared it.
        entity.startTime = currentPosition;
        EventBus.getDefault().post(entity);
    }

    /**
     * 重置
     */
    public void resetRecording() {
        ActivityRecordEntity activityRecordEntity = new ActivityRecordEntity(10);
        EventBus.getDefault().post(activityRecordEntity);
        EventTracker.getInstance().trackEvent("recordReset");
    }

    /**
     * Without this call the default EventBus keeps a reference to the presenter and goes on
     * delivering events that update its binding after the screen is gone.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * 停止播放: only while the recording plays (event 12 shows "暂停"), event 11 pauses it.
     */
    public void stopPlay() {
        // The literal must match the string that type 12 puts in playText; type 13 replaces it
        // with "播放", so after that event this call posts nothing.
        if ("暂停".equals(binding.editViewModel.playText.get())) {
            ActivityRecordEntity entity = new ActivityRecordEntity(11);
            entity.startTime = currentPosition;
            EventBus.getDefault().post(entity);
        }
    }

    /**
     * 分段，超出可播放时长时重置
     */
    public void splitAt(long splitDuration) {
        // Example: with maxDuration 5000, a split at 5000 or 6000 resets everything, while a split
        // at 3000 posts an entity built with 16 whose duration is 3000.
        if (splitDuration >= maxDuration) {
            resetRecording();
        } else {
            ActivityRecordEntity activityRecordEntity = new ActivityRecordEntity(16);
            activityRecordEntity.duration = splitDuration;
            EventBus.getDefault().post(activityRecordEntity);
        }
    }

    /**
     * 立体声开关
     */
    public void setStereo(boolean checked) {
        ActivityRecordEntity activityRecordEntity = new ActivityRecordEntity(19);
        // The stereo flag is carried in the entity's renamed field.
        activityRecordEntity.renamed = checked;
        EventBus.getDefault().post(activityRecordEntity);
        EventTracker.getInstance().trackEvent("stereo");
    }

    /**
     * 降噪开关
     */
    public void setNoiseReduction(boolean checked) {
        ActivityRecordEntity activityRecordEntity = new ActivityRecordEntity(18);
        // The noise-reduction flag is carried in the entity's recording field.
        activityRecordEntity.recording = checked;
        EventBus.getDefault().post(activityRecordEntity);
        EventTracker.getInstance().trackEvent("noise");
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, so the binding and view model are
     * updated there even when an event was posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusEntity(FileRecordEntity fileRecordEntity) {
        // A null event is ignored, and so is any type without a case below, through default.
        if (fileRecordEntity == null) {
            return;
        }
        switch (fileRecordEntity.type) {
            case 0:
                startRecording();
                break;
            case 1:
                if (viewCallback != null) {
                    viewCallback.requestPermission();
                }
                break;
            case 3:
                if (viewCallback != null) {
                    viewCallback.onRecordStatus(fileRecordEntity.state);
                }
                break;
            case 2:
                // 实时录音数据
                currentPosition = 0L;
                viewCallback.onAudioData(fileRecordEntity.audioData, fileRecordEntity.recordTime);
                break;
            case 7:
                if (viewCallback != null) {
                    viewCallback.onRecordResumed();
                }
                break;
            case 8:
                EventTracker.getInstance().trackEvent("recordSave");
                if (viewCallback != null) {
                    viewCallback.onRecordStopped();
                }
                break;
            case 10:
                // Type 10 returns the screen to its empty state; afterwards splitAt resets on
                // every call until a type-15 event sets a new limit.
                binding.editViewModel.logoImage.set(R.drawable.ic_logo);
                binding.editViewModel.recordTime.set(DateUtils.formatDuration(0L));
                binding.editViewModel.hintText.set("");
                binding.tsv.reset();
                currentPosition = 0L;
                binding.editViewModel.hasRecord.set(false);
                maxDuration = 0L;
                break;
            case 12:
                binding.editViewModel.playIcon.set(R.drawable.icon_sound_edit_pause);
                // The current logo is saved before it is replaced, so a later type 13 or 17 can
                // put it back.
                lastImage = binding.editViewModel.logoImage.get();
                binding.editViewModel.logoImage.set(R.drawable.ic_logo);
                // Reset and the other controls stay disabled until a type 13 or 17 event turns
                // them back on.
                binding.editViewModel.resetEnabled.set(false);
                binding.editViewModel.controlEnabled.set(false);
                binding.editViewModel.playText.set("暂停");
                EventTracker.getInstance().trackEvent("recordPlay");
                break;
            case 15:
                binding.tsv.setPlayerDuration(fileRecordEntity.stopTime);
                // Example: with a ruler offset of 2000 and stopTime 3000, the time shows
                // formatDuration(5000) and maxDuration becomes 5000.
                binding.editViewModel.recordTime.set(DateUtils.formatDuration(binding.tsv.getDifferRecogFileTimeStamp() + fileRecordEntity.stopTime));
                maxDuration = binding.tsv.getDifferRecogFileTimeStamp() + fileRecordEntity.stopTime;
                break;
            case 14:
                binding.tsv.setCurrentPosition(fileRecordEntity.pausedTime);
                binding.editViewModel.recordTime.set(DateUtils.formatDuration(binding.tsv.getDifferRecogFileTimeStamp() + fileRecordEntity.pausedTime));
                // Unlike the displayed time, currentPosition keeps pausedTime without the ruler
                // offset added.
                currentPosition = fileRecordEntity.pausedTime;
                break;
            case 13:
                binding.editViewModel.playIcon.set(R.drawable.icon_sound_edit_play);
                binding.editViewModel.resetEnabled.set(true);
                binding.editViewModel.controlEnabled.set(true);
                binding.editViewModel.playText.set("播放");
                // A lastImage of 0 means no type-12 event saved a logo, so the current logo is
                // kept.
                if (lastImage != 0) {
                    binding.editViewModel.logoImage.set(lastImage);
                }
                break;
            case 16:
                // Type 16 stops ruler playback and clears the position before the cut is tracked.
                binding.tsv.stopPlayback();
                currentPosition = 0L;
                EventTracker.getInstance().trackEvent("recordCut");
                break;
            case 17:
                // Unlike type 13, type 17 re-enables scrolling and the controls without changing
                // playIcon or playText.
                binding.tsv.setScrollEnabled(true);
                binding.editViewModel.resetEnabled.set(true);
                binding.editViewModel.controlEnabled.set(true);
                if (lastImage != 0) {
                    binding.editViewModel.logoImage.set(lastImage);
                }
                currentPosition = 0L;
                break;
            default:
                break;
        }
    }
}
