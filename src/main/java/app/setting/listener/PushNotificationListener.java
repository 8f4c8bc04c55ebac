/*
 * Saves the push-notification switch state under the "pushNotification" preference key each time
 * it is toggled, logging the new value first.
 */
package app.setting.listener;

import android.widget.CompoundButton;

import app.log.AppUtils;
import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.app.setting.SettingActivity;

public class PushNotificationListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The activity argument is not kept; the listener relies only on the application instance.
     */
    public PushNotificationListener(SettingActivity settingActivity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        AppUtils.logError("onCheckedChanged--->" + z);
        AppUtils.putPreference(IApplication.instance, "pushNotification", Boolean.valueOf(z));
    }

}
