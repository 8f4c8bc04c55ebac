package app.main.base.util.device.oaid;

import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;

/**
 * Finds out the device maker for the OAID lookup of the pay request, and holds the callback that
 * receives the id.
 */
public class OaidHelper {

    /**
     * Receives the OAID, or null when none was found.
     */
    public interface Callback {
        void setOaid(String oaid);
    }

    public Callback callback;

    public OaidHelper(Callback callback) {
        this.callback = callback;
    }

    public String getManufacturer() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
    }

    /**
     * FreemeOS builds carry a "ro.build.freeme.label" system property.
     */
    public boolean isFerrmeOs() {
        return !getSystemProperty("ro.build.freeme.label").isEmpty();
    }

    /**
     * SSUI builds carry a "ro.ssui.product" system property.
     */
    public boolean isSsuiDevice() {
        String product = getSystemProperty("ro.ssui.product");
        return !product.isEmpty() && !"unknown".equals(product);
    }

    /**
     * For makers whose id service has no client in this app, no id is found: the callback receives
     * null.
     */
    public void requestOaid(Context context) {
        if (callback != null) {
            callback.setOaid(null);
        }
    }

    public static String getSystemProperty(String key) {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method get = cls.getMethod("get", String.class, String.class);
            String value = (String) get.invoke(null, key, "");
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }
}
