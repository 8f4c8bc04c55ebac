/*
 * Saves the Wi-Fi wait switch under the "wifiWait" preference key on every toggle, logging the new
 * value first.
 */
package app.setting.listener;

import android.widget.CompoundButton;

import app.log.AppUtils;
import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.app.setting.SettingActivity;

public class WifiWaitListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Keeps no reference to the activity it is given.
     */
    public WifiWaitListener(SettingActivity settingActivity) {
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        AppUtils.logError("onCheckedChanged--->" + z);
        AppUtils.putPreference(IApplication.instance, "wifiWait", Boolean.valueOf(z));
    }

}
