/*
 * Dialog callback for the recorder screen: confirming calls finishAndRecord on the activity, and
 * cancelling does nothing, leaving the screen as it was.
 */
package app.soundrecorder;

import com.evmeto.pdf.app.soundRecorder.SoundRecorderActivity;

import app.pdf.main.widget.dialog.ResultCallback;

public class RecorderActionCallback implements ResultCallback {
    public final SoundRecorderActivity activity;

    public RecorderActionCallback(SoundRecorderActivity soundRecorderActivity) {
        this.activity = soundRecorderActivity;
    }

    @Override
    public void onResult(Object obj) {
        this.activity.finishAndRecord();
    }

    @Override
    public void onCancel(Object obj) {
    }

}
