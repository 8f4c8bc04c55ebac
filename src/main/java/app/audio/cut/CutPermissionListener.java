package app.audio.cut;

import com.evmeto.pdf.app.audio.cut.AlbeTiaListActivity;
import com.hjq.permissions.OnPermission;

import app.log.AppUtils;

import java.util.List;

public class CutPermissionListener implements OnPermission {
    public final AlbeTiaListActivity activity;

    public CutPermissionListener(AlbeTiaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hasPermission(List<String> granted, boolean all) {
        if (all) activity.startFilePicker(302, "audio/*");
        else AppUtils.showCenterToast("权限被拒绝！");
    }

    @Override
    public void noPermission(List<String> denied, boolean never) {
        // The toast is shown only if something was actually denied.
        if (denied.size() > 0) AppUtils.showCenterToast("权限被拒绝！");
    }
}
