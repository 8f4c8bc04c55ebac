package util.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * The app's settings in the SharedPreferences file "config"; missing values read as 0, false or
 * "".
 */
public class Prefs {
    public static final String NAME = "config";
    public static SharedPreferences sp;

    public static void init(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The "config" file of this context; Android hands back the same instance every time.
     */
    public static SharedPreferences getSp(Context context) {
        init(context, NAME);
        return sp;
    }

    public static String getString(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    public static int getInt(Context context, String key) {
        return getSp(context).getInt(key, 0);
    }

    public static boolean getBoolean(Context context, String key) {
        return getSp(context).getBoolean(key, false);
    }

    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static void putLong(Context context, String key, long value) {
        getSp(context).edit().putLong(key, value).apply();
    }

    /**
     * Stores the value with its own type: Boolean, Integer, Long, Float, else as text.
     */
    public static void put(Context context, String key, Object value) {
        put(getSp(context), key, value);
    }

    /**
     * The same into the given preferences file.
     */
    public static void put(SharedPreferences sp, String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /**
     * A purchase event of the buy page (pay type, order number, outcome, "pay", amount, note). The
     * caller has already sent it to EventTracker, so it is only logged here.
     */
    public static void reportEvent(String payType, String orderNo, boolean success, String event, long amount, String note) {
        Log.i("Prefs", event + ": type=" + payType + " order=" + orderNo + " success=" + success + " amount=" + amount + " note=" + note);
    }

    /**
     * The same purchase event from the H5 pay page.
     */
    public static void reportPayResult(String payType, String orderNo, boolean success, String event, double amount, String note) {
        Log.i("Prefs", event + ": type=" + payType + " order=" + orderNo + " success=" + success + " amount=" + amount + " note=" + note);
    }
}
