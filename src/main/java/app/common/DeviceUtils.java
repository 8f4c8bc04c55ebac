/*
 * Returns the platform's secure Android ID setting as the device identifier. It reads the setting
 * through the application instance's content resolver, so that instance must already exist.
 */
package app.common;

import android.Manifest;
import android.provider.Settings;

import com.evmeto.pdf.IApplication;

import java.util.UUID;

public class DeviceUtils {
    public static String deviceUuid ;

    static {
        String[] permissions = new String[]{
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }

    /**
     * On the first call this fills deviceUuid with a random UUID. The value returned, however, is
     * the ANDROID_ID setting, which Settings.Secure.getString returns as null if it is absent.
     */
    public static String getDeviceId(){
        if (deviceUuid==null){
            deviceUuid= UUID.randomUUID().toString();
        }
        String id = Settings.Secure.getString(IApplication.instance.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
        return id;
    }
}
