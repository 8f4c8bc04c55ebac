/*
 * Reacts to a permission request. When all requested permissions are granted it reloads the
 * fragment's files. A partial grant, or a denial with a non-empty list, shows the same centered
 * rejection toast.
 */
package app.audio.kind;

import app.log.AppUtils;
import com.hjq.permissions.OnPermission;

import java.util.List;

/**
 * 权限申请结果监听
 */
public class PermissionResultListener implements OnPermission {
    public final AudioKindFileFragment fragment;

    public PermissionResultListener(AudioKindFileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void hasPermission(List<String> granted, boolean allGranted) {
        if (allGranted) {
            AudioKindFileFragment.reloadFiles(fragment);
        } else {
            AppUtils.showCenterToast("权限被拒绝！");
        }
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        // A denial callback with an empty list shows no toast.
        if (denied.size() > 0) {
            AppUtils.showCenterToast("权限被拒绝！");
        }
    }
}
