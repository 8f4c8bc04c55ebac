/*
 * Turns the result arrays of an Android runtime-permission request into one of three callbacks:
 * all granted, some denied with a rationale still allowed, or denied without one. The owning
 * Activity or Fragment must forward its onRequestPermissionsResult arrays to
 * onRequestPermissionsResult. The caller sets requestCode and listener beforehand; requestCode is
 * only echoed back to the listener. The rationale check uses the activity given to the
 * constructor.
 */
package app.log;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 请求权限的Requester
 */
public class PermissionRequester {

    //申请权限需要的Activity
    public Activity activity;
    public String[] permissions;
    public int requestCode;
    public Callback listener;

    /**
     * 构造方法
     */
    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }



    /**
     * 当前系统是否需要动态权限
     */
    public static boolean needsRuntimePermission() {
        // Runtime permissions start at API 23; below that this returns false and notifyResult then
        // always reports onDeniedForever.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 当接收到权限请求结果时应该在发起申请的Activity或者Frament中调用此方法
     *
     * @param permissions {@link Activity#onRequestPermissionsResult(int, String[], int[])}中的permissions
     * @param grantResults {@link Activity#onRequestPermissionsResult(int, String[], int[])}中的grantResults
     */
    public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        // Mismatched arrays are treated as an abnormal result: the null list sent to notifyResult
        // skips the rationale check and leads to onDeniedForever.
        if (permissions.length != grantResults.length) {
            notifyResult(null);
            return;
        }

        ArrayList<String> deniedPermissions = new ArrayList<String>(permissions.length);
        // Collects each non-granted entry, e.g. permissions [CAMERA, STORAGE] with results
        // [GRANTED, DENIED] leave [STORAGE] for notifyResult; an empty list, including one from
        // two empty arrays, means onAllSuccess.
        for (int i = 0; i < grantResults.length; ++i) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
            }
        }
        deniedPermissions.trimToSize();
        if (deniedPermissions.isEmpty()) {
            notifyGranted();
        }else{
            notifyResult(deniedPermissions);
        }
    }

    /**
     * 通知权限申请回调监听权限申请的结果，有任一被拒绝的权限需要显示申请说明时回调onHasFailure，否则回调onDeniedForever
     *
     * @param deniedPermissions 未被允许的权限的列表，当出现异常时为null
     */
    public final void notifyResult(ArrayList<String> deniedPermissions) {
        Activity proxy = activity;
        boolean needsRuntimePermission = needsRuntimePermission();
        boolean needsRational = false;
        if (needsRuntimePermission && proxy != null && deniedPermissions != null
                && deniedPermissions.size() != 0) {
            Iterator<String> iterator = deniedPermissions.iterator();
            while (iterator.hasNext()) {
                // One denied permission whose rationale can still be shown is enough to choose
                // onHasFailure, so the loop stops at the first.
                if (ActivityCompat.shouldShowRequestPermissionRationale(proxy, iterator.next())) {
                    needsRational = true;
                    break;
                }
            }
        }
        if (!needsRational) {
            if (listener != null) {
                listener.onDeniedForever(requestCode);
            }
        }else{
            if (listener != null) {
                listener.onHasFailure(requestCode);
            }
        }
    }

    public final void notifyGranted() {
        if (listener != null) {
            listener.onAllSuccess(requestCode);
        }
    }

    /**
     * 权限请求的回调类
     *
     */
    public abstract static class Callback {

        /**
         * 所有权限申请通过
         *
         * @param requestCode 请求码
         */
        public abstract void onAllSuccess(int requestCode);

        /**
         * 部分权限被拒绝，且可以显示申请说明
         *
         * @param requestCode 请求码
         */
        public abstract void onHasFailure(int requestCode);

        /**
         * 部分权限被拒绝且不再显示申请说明，或结果异常
         *
         * @param requestCode 请求码
         */
        public abstract void onDeniedForever(int requestCode);
    }
}
