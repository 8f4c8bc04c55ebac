/*
 * Holds the observable fields a recording screen binds to: texts, logo and play-icon resources,
 * and flags that enable or show controls. Data binding observes these objects, so code must update
 * them through set instead of assigning new instances, which would not notify the layout. Save and
 * the controls start disabled, while reset, noise, the VIP hint and visibility start enabled.
 */
package app.soundrecorder.callback.presenter;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.ui.feature.common.model.BaseViewModel;

/**
 * 录音页面数据
 */
public class RecordViewModel extends BaseViewModel {
    private final ObservableInt title = new ObservableInt(1);

    public ObservableBoolean visible = new ObservableBoolean(true);

    public ObservableField<String> timeText = new ObservableField<>();

    public ObservableField<String> statusText = new ObservableField<>();

    public ObservableField<String> recordTime = new ObservableField<>();

    public ObservableField<String> hintText = new ObservableField<>();

    public ObservableField<String> secondaryText = new ObservableField<>();

    public ObservableInt logoImage = new ObservableInt();

    public ObservableBoolean recordingFlag = new ObservableBoolean();

    public ObservableField<String> playText = new ObservableField<>();

    public ObservableBoolean saveEnabled=new ObservableBoolean(false);
    public ObservableBoolean controlEnabled=new ObservableBoolean(false);

    public ObservableBoolean resetEnabled = new ObservableBoolean(true);

    public ObservableBoolean advancedVisible=new ObservableBoolean(false);

    public ObservableBoolean noiseEnabled=new ObservableBoolean(true);

    public ObservableInt playIcon = new ObservableInt();

    /**
     * True once something is recorded (statuses 2, 3 and 5); the presenter calls it hasRecord.
     */
    public ObservableBoolean hasContent = new ObservableBoolean(false);
    /**
     * Both names point to one object, so a change made through hasRecord is seen through
     * hasContent; this works only because hasContent is initialised first, and otherwise hasRecord
     * would be null.
     */
    public ObservableBoolean hasRecord = hasContent;

    public ObservableBoolean vipHintEnabled = new ObservableBoolean(true);

    public ObservableField<String> getStatusText() {
        return statusText;
    }

    public ObservableField<String> getTimeText() {
        return timeText;
    }
}
