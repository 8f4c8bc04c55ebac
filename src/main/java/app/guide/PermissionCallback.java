/*
 * Receives the permission request result on the launch screen. Any grant, full or partial, starts
 * LaunchActivity's privacy check; a denial starts nothing.
 */
package app.guide;

import android.widget.Toast;

import com.evmeto.pdf.app.launch.LaunchActivity;
import com.hjq.permissions.OnPermission;

import java.util.List;

public class PermissionCallback implements OnPermission {
    public final LaunchActivity activity;

    public PermissionCallback (LaunchActivity activity){
        this.activity = activity;
    }

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        LaunchActivity.startPrivacyCheck(this.activity);
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        // Only a denial with quick true shows the toast warning that features will be affected;
        // otherwise the denial is silent.
        if (quick) {
            Toast.makeText(this.activity, "权限全部被拒绝,功能使用将受影响", Toast.LENGTH_SHORT).show();
        }
    }
}
