/*
 * Maps the device's active network onto a small code through ConnectivityManager; Wi-Fi and mobile
 * data are told apart, and every other connection shares one code.
 */
package app.log;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * 1 for Wi-Fi, 2 for no usable network, 3 for mobile data and 4 for any other connection.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service there is no network info, so the method returns 2 instead
        // of failing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // An active network that is not yet connected also counts as unusable.
        if (info == null || !info.isConnected()) {
            return 2;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return 3;
        }
        return 4;
    }
}
