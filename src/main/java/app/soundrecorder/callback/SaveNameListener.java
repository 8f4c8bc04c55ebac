/*
 * Rename-confirmation callback that hands the confirmed name to the record controller's
 * saveRecord; the controller is fetched when confirm runs, not when the listener is created.
 */
package app.soundrecorder.callback;

import com.evmeto.pdf.app.soundRecorder.v2.SoundRecorderV2Activity;

import app.pdf.main.widget.dialog.RenameConfirmCallback;

/**
 * 保存名称
 */
public class SaveNameListener implements RenameConfirmCallback {
    private final SoundRecorderV2Activity activity;

    public SaveNameListener(SoundRecorderV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void confirm(String newName) {
        SoundRecorderV2Activity.getRecordController(activity).saveRecord(newName);
    }
}
