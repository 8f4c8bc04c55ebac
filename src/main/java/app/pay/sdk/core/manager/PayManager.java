package app.pay.sdk.core.manager;

import android.content.Intent;

import com.evmeto.pdf.IApplication;

import app.log.AppUtils;

/**
 * Passes on the link of a conversion result from the share menus (entries 3 and 4): the link goes
 * out as text through the system share sheet, which lets the user pick the app.
 */
public class PayManager {
    public static volatile PayManager manager;

    public static PayManager getInstance() {
        if (manager == null) {
            synchronized (PayManager.class) {
                if (manager == null) {
                    manager = new PayManager();
                }
            }
        }
        return manager;
    }

    public void report(int type, String link) {
        if (link == null || link.isEmpty()) {
            AppUtils.showShortToast("链接不存在");
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, link);
            Intent chooser = Intent.createChooser(intent, "分享链接");
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            IApplication.instance.startActivity(chooser);
        } catch (Exception e) {
            AppUtils.logError("report: " + e);
            AppUtils.showShortToast("链接分享失败");
        }
    }

    public void reportStatus(int type, String link) {
        report(type, link);
    }
}
