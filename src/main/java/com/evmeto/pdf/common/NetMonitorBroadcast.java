package com.evmeto.pdf.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Registered in code by BaseActivity for the connectivity and Wi-Fi actions; tells its listener
 * whether a network is connected after each change. The static checks serve the screens that
 * need the network before an action.
 */
public class NetMonitorBroadcast extends BroadcastReceiver {

    public interface NetworkStateListener {
        void onNetworkChanged(boolean isConnected);
    }

    public final NetworkStateListener listener;

    public NetMonitorBroadcast(NetworkStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onNetworkChanged(isNetworkConnected(context));
        }
    }

    /**
     * True when the active network is connected.
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * True when there is an active network that is available.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isAvailable();
    }

    /**
     * The active network, or null without one (or without a context).
     */
    static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * Like isNetworkAvailable, and tells the user when there is no network.
     */
    public static boolean checkNetwork(Context context) {
        if (isNetworkAvailable(context)) {
            return true;
        }
        showToast(context, "当前网络不可用，请查看网络后重试");
        return false;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
