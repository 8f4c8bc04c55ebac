/*
 * Passes the permission result on to the recorder screen: recording starts only when permission is
 * granted and a recorder exists, and otherwise the screen closes.
 */
package app.soundrecorder;

import com.evmeto.pdf.app.soundRecorder.SoundRecorderActivity;
import com.hjq.permissions.OnPermission;

import java.util.List;

public class RecorderPermissionCallback implements OnPermission {
    public final SoundRecorderActivity activity;

    public RecorderPermissionCallback(SoundRecorderActivity soundRecorderActivity) {
        this.activity = soundRecorderActivity;
    }

    public void hasPermission(List<String> list, boolean z) {
        // A grant with z false, or with no recorder yet, still closes the activity rather than
        // leaving it idle.
        if (z && SoundRecorderActivity.getRecorder(this.activity) != null) {
            SoundRecorderActivity.getRecorder(this.activity).startRecording();
        } else {
            SoundRecorderActivity.finishActivity(this.activity);
        }
    }

    public void noPermission(List<String> list, boolean z) {
        // An empty denied list leaves the screen open.
        if (list.size() > 0) {
            SoundRecorderActivity.finishActivity(this.activity);
        }
    }

}
