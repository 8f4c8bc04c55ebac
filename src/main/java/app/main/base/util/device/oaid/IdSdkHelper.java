package app.main.base.util.device.oaid;

import android.content.Context;

/**
 * The OAID lookup for Lenovo and Motorola devices.
 */
public class IdSdkHelper {
    public final Context mContext;

    public IdSdkHelper(Context context) {
        this.mContext = context;
    }

    /**
     * This app has no client for these makers' id service, so no id is found: the callback
     * receives null.
     */
    public void fetchOaid(OaidHelper.Callback callback) {
        if (callback != null) {
            callback.setOaid(null);
        }
    }
}
