/*
 * Runs on the UI thread after the cache is cleared: it removes the settings screen's loading
 * indicator and shows a success toast.
 */
package app.setting.listener;

import android.widget.Toast;

import app.log.AppUtils;
import com.evmeto.pdf.IApplication;

public class CacheClearToastRunnable implements Runnable {
    public final CacheClearTask cacheClearTask;

    public CacheClearToastRunnable(CacheClearTask cacheClearTask) {
        this.cacheClearTask = cacheClearTask;
    }

    public void run() {
        this.cacheClearTask.activity.dismissLoading();
        IApplication iApplication = IApplication.instance;
        // Without an application context no toast is shown, though the loader has already been
        // dismissed.
        if (iApplication != null) {
            // a single shared toast is created once and reused afterwards
            if (AppUtils.toast == null) {
                AppUtils.toast = Toast.makeText(iApplication, "清理缓存成功", Toast.LENGTH_SHORT);
                // 17 is Gravity.CENTER, so the toast appears mid-screen.
                AppUtils.toast.setGravity(17, 0, 0);
            } else {
                AppUtils.toast.setText("清理缓存成功");
            }
            AppUtils.toast.show();
        }
    }

}
