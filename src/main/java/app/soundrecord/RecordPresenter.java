/*
 * Presenter that links a recording screen to a recording backend through EventBus. Outgoing
 * commands are posted as ActivityRecordEntity objects carrying a numeric type. Incoming
 * FileRecordEntity events are dispatched to the RecordView or the binding. It registers itself on
 * construction and stays registered until onDestroy, so onDestroy must be called to stop event
 * delivery.
 */
package app.soundrecord;

import android.util.Log;

import com.xunda.pdf.tool.R;

import app.recorder.entity.ActivityRecordEntity;
import app.recorder.entity.FileRecordEntity;
import app.ui.binding.RecordBaseBinding2;
import app.log.DateUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.recog.common.presenter.BasePresenter;

public class RecordPresenter extends BasePresenter {

    public RecordView recordView;
    public RecordBaseBinding2 binding;

    public RecordPresenter(RecordBaseBinding2 binding, RecordView recordView) {
        this.recordView = recordView;
        this.binding = binding;
        EventBus.getDefault().register(this);
    }

    public void postFilePath(String path) {
        // A type 6 entity carries the new file name to whichever subscriber handles
        // ActivityRecordEntity.
        ActivityRecordEntity recordEntity = new ActivityRecordEntity(6);
        recordEntity.saveNewFileName = path;
        EventBus.getDefault().post(recordEntity);
    }

    public void startRecording() {
        Log.d("SoundRecordService", "123");
        // Without permission it asks the view to request it and posts nothing; the start command
        // (type 9) goes out only once permission is held.
        if (!recordView.hasRecordPermission()) {
            recordView.requestPermission();
        } else {
            Log.d("SoundRecordService", "1222223");
            EventBus.getDefault().post(new ActivityRecordEntity(9));
        }
    }

    public void pauseRecording() {
        EventBus.getDefault().post(new ActivityRecordEntity(5));
    }

    /**
     * Runs on the main thread, so the view and binding updates below happen there; types not
     * listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusEntity(FileRecordEntity recordEntity) {
        if (recordEntity == null) {
            return;
        }
        switch (recordEntity.type) {
            case 0:
                // Type 0 reruns the permission check and the start path.
                startRecording();
                break;
            case 1:
                if (recordView != null) {
                    recordView.requestPermission();
                }
                break;
            case 2:
                recordView.onAudioData(recordEntity.audioData, recordEntity.recordTime);
                break;
            case 3:
                if (recordView != null) {
                    recordView.onRecordStatus(recordEntity.state);
                }
                break;
            case 7:
                if (recordView != null) {
                    recordView.onRecordStopped();
                }
                break;
            case 8:
                if (recordView != null) {
                    recordView.onRecordResumed();
                }
                break;
            case 10:
                // Type 10 resets the shown state to the logo, a zero duration, an empty subtitle
                // and a cleared waveform before telling the view.
                binding.viewModel.iconRes.set(R.drawable.ic_logo);
                binding.viewModel.recordTime.set(DateUtils.formatDuration(0L));
                binding.viewModel.subtitle.set("");
                binding.waveFormView.clear();
                recordView.onRecordReset();
                break;
        }
    }

    public void toggleRecording() {
        EventBus.getDefault().post(new ActivityRecordEntity(4));
    }


    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }
}
