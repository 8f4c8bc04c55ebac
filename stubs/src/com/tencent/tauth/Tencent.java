// Stand-in for the Tencent QQ SDK's Tencent (com.tencent.tauth), which is not served. No QQ app is reached from
// here, so nothing is ever shared through it: a result handed back to it is reported as cancelled.
package com.tencent.tauth;

import android.content.Context;
import android.content.Intent;

public class Tencent {

    public final String appId;
    public Context context;

    public Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (listener == null) {
            return false;
        }
        listener.onCancel();
        return true;
    }

    public void release() {
        context = null;
    }
}
