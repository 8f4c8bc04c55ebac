// Stand-in for Umeng's analytics SDK (com.umeng.analytics.MobclickAgent): the served jar does not pass the JVM's
// verifier under Robolectric, and analytics reach no service here. Events and page visits are only logged.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        Log.d("MobclickAgent", eventId + " " + map);
    }

    public static void onResume(Context context) {
        Log.d("MobclickAgent", "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d("MobclickAgent", "pause " + context.getClass().getSimpleName());
    }
}
