/*
 * On confirmation, opens the main screen with the same arguments the share flow uses and then
 * calls finishAndRecord; cancelling does nothing.
 */
package app.soundrecorder;

import com.evmeto.pdf.app.main.MainActivity;
import com.evmeto.pdf.app.soundRecorder.SoundRecorderActivity;

import app.pdf.main.widget.dialog.ResultCallback;

public class RecorderDoneCallback implements ResultCallback {
    public final SoundRecorderActivity activity;

    public RecorderDoneCallback(SoundRecorderActivity soundRecorderActivity) {
        this.activity = soundRecorderActivity;
    }

    @Override
    public void onResult(Object obj) {
        // The main screen is started before the recorder activity finishes, so the user lands
        // there.
        MainActivity.start(this.activity, 1, 1, null);
        this.activity.finishAndRecord();
    }

    @Override
    public void onCancel(Object obj) {
    }

}
