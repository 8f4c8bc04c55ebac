/*
 * Dialog result callback that asks the activity's record controller to reset the recording on a
 * result; a cancel does nothing.
 */
package app.soundrecorder.callback;

import com.evmeto.pdf.app.soundRecorder.v2.SoundRecorderV2Activity;

import app.pdf.main.widget.dialog.ResultCallback;

/**
 * 重置
 */
public class ResetCallback implements ResultCallback {
    private final SoundRecorderV2Activity activity;

    public ResetCallback(SoundRecorderV2Activity activity) {
        this.activity=activity;
    }

    @Override
    public void onResult(Object o) {
        // When the activity has no controller, the result is ignored.
        if (null != SoundRecorderV2Activity.getRecordController(activity)) {
            SoundRecorderV2Activity.getRecordController(activity).resetRecording();
        }
    }

    @Override
    public void onCancel(Object o) {

    }
}
