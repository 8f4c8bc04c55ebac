/*
 * Dialog result callback that ends the recorder screen through finishAndRecord when the dialog
 * reports a result; a cancel leaves the activity and the recording untouched.
 */
package app.soundrecorder.callback;

import com.evmeto.pdf.app.soundRecorder.v2.SoundRecorderV2Activity;

import app.pdf.main.widget.dialog.ResultCallback;

public class RecordStopCallback implements ResultCallback {
    private final SoundRecorderV2Activity activity;

    public RecordStopCallback(SoundRecorderV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object o) {
        activity.finishAndRecord();
    }

    @Override
    public void onCancel(Object o) {

    }
}
