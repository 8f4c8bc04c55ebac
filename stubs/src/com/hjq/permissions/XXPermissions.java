// Stand-in for XXPermissions (com.hjq.permissions), which is not served; written from this app's callers.
// A request goes through the activity's own permission API (ActivityResultRegistry with RequestMultiplePermissions,
// i.e. Activity.requestPermissions), and the answer reaches the OnPermission.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Each request registers a fresh launcher under a new numbered key, unregistered when the answer
 * arrives; an activity that is not a ComponentActivity is not asked, and the present state is
 * reported at once.
 */
public class XXPermissions {

    private static final AtomicInteger REQUEST_KEYS = new AtomicInteger();

    public final Activity activity;
    public final List<String> permissions = new ArrayList<>();

    public XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /**
     * Permissions already granted are answered at once; otherwise the system is asked and the
     * answer is reported when it comes back.
     */
    public void request(final OnPermission callback) {
        final String[] asked = permissions.toArray(new String[0]);
        if (isHasPermission(activity, asked) || !(activity instanceof ComponentActivity)) {
            report(callback, asked, null);
            return;
        }
        final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> launcher = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "XXPermissions#" + REQUEST_KEYS.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        holder[0].unregister();
                        report(callback, asked, result);
                    }
                });
        holder[0] = launcher;
        launcher.launch(asked);
    }

    /**
     * result null: each permission's present state is reported.
     */
    private void report(OnPermission callback, String[] asked, Map<String, Boolean> result) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : asked) {
            boolean isGranted = result == null
                    ? isHasPermission(activity, permission) : Boolean.TRUE.equals(result.get(permission));
            (isGranted ? granted : denied).add(permission);
        }
        if (!granted.isEmpty()) {
            callback.hasPermission(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            // never is true if any denied permission has no rationale to show, as for one never
            // asked, such as from a non-ComponentActivity.
            boolean never = false;
            for (String permission : denied) {
                never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
            callback.noPermission(denied, never);
        }
    }

    public static boolean isHasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
