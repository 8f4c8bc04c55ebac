/*
 * Observable state for the recording screen, read through data binding. The second group of fields
 * are aliases: each refers to the same observable instance as a field above, so setting either
 * name updates both bindings.
 */
package app.soundrecord;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.ui.feature.common.model.BaseViewModel;

public class RecordViewModel extends BaseViewModel {

    private ObservableInt currentStatus = new ObservableInt(1);

    public ObservableBoolean showRecordButton = new ObservableBoolean(true);

    // 标题
    public ObservableField<String> titleText = new ObservableField<>();
    // 状态文本
    public ObservableField<String> statusText = new ObservableField<>();
    // 录音时长
    public ObservableField<String> recordTime = new ObservableField<>();
    // 副标题
    public ObservableField<String> subtitle = new ObservableField<>();
    // 操作文本
    public ObservableField<String> hintText = new ObservableField<>();

    /**
     * Holds a drawable resource id; the presenter sets it to the logo on reset.
     */
    public ObservableInt iconRes = new ObservableInt();

    public ObservableBoolean showWave=new ObservableBoolean();

    // The names the screen's binding (RecordBinding) reads.
    public ObservableField<String> duration = recordTime;
    public ObservableInt stateIcon = iconRes;
    public ObservableField<String> vipButtonText = titleText;
    public ObservableField<String> vipHintText = hintText;
    public ObservableBoolean recording = showWave;
    public ObservableField<String> recordState = statusText;
    public ObservableBoolean vipHintVisible = showRecordButton;

    public ObservableField<String> getStatusText() {
        return statusText;
    }

    public ObservableField<String> getTitleText() {
        return titleText;
    }

}
