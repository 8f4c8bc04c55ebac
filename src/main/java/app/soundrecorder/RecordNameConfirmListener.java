/*
 * Receives the name confirmed in a rename dialog and passes it to the activity's recorder through
 * saveAs, so the recording is saved under that name.
 */
package app.soundrecorder;

import com.evmeto.pdf.app.soundRecorder.SoundRecorderActivity;

import app.pdf.main.widget.dialog.RenameConfirmCallback;

public class RecordNameConfirmListener implements RenameConfirmCallback {
    public final SoundRecorderActivity activity;

    public RecordNameConfirmListener(SoundRecorderActivity soundRecorderActivity) {
        this.activity = soundRecorderActivity;
    }

    @Override
    public void confirm(String str) {
        SoundRecorderActivity.getRecorder(this.activity).saveAs(str);
    }

}
