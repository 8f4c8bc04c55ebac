/*
 * Deletes the app cache directory recursively, then hands the result display to the settings
 * screen's UI thread.
 */
package app.setting.listener;

import com.evmeto.pdf.app.setting.SettingActivity;

import app.log.AppUtils;
import app.log.FileUtils;

public class CacheClearTask implements Runnable {
    public final SettingActivity activity;

    public CacheClearTask(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    public void run() {
        AppUtils.deleteRecursive(FileUtils.getCacheDir());
        // Posting through runOnUiThread puts the loader dismissal and the toast on the main
        // thread.
        this.activity.runOnUiThread(new CacheClearToastRunnable(this));
    }

}
