/*
 * Data-binding state for the settings screen: layouts that observe these fields refresh when the
 * version text, the update flag or the update notes change.
 */
package app.setting.listener;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.ui.feature.common.model.BaseViewModel;

public class SettingViewModel extends BaseViewModel {
    public ObservableField<String> appVersion = new ObservableField<>();
    public ObservableBoolean updateAvailable = new ObservableBoolean();
    public ObservableField<String> updateNotes = new ObservableField<>();

    public ObservableField<String> getAppVersion() {
        return appVersion;
    }
}
