/*
 * Receives the outcome of a permission request for the recorder activity, and either starts
 * recording through the activity's record controller or closes the activity.
 */
package app.soundrecorder.callback;

import com.evmeto.pdf.app.soundRecorder.v2.SoundRecorderV2Activity;
import com.hjq.permissions.OnPermission;

import java.util.List;

/**
 * 权限
 */
public class PermissionCallback implements OnPermission{
    private final SoundRecorderV2Activity activity;

    public PermissionCallback(SoundRecorderV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        // Recording starts only when every permission was granted and a controller exists; a
        // partial grant or a missing controller finishes the activity.
        if (isAll&&null!=SoundRecorderV2Activity.getRecordController(activity)) {
            SoundRecorderV2Activity.getRecordController(activity).startRecording();
        } else {
            SoundRecorderV2Activity.finishSelf(activity);
        }
    }
    @Override
    public void noPermission(List<String> denied, boolean quick) {
        // An empty denied list leaves the activity open, and the quick flag is never read.
        if (denied.size() > 0) {
            SoundRecorderV2Activity.finishSelf(activity);
        }
    }
}
