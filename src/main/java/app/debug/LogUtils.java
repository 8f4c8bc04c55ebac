/*
 * Logs a throwable at error level with its text and stack trace.
 */
package app.debug;

import android.util.Log;

public class LogUtils {

    public static void logError(Throwable e) {
        Log.e("LogUtils", String.valueOf(e), e);
    }
}
