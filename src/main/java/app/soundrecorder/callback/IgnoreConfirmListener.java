/*
 * Rename-confirmation callback whose constructor and confirm method both do nothing, so a
 * confirmed name is dropped and the activity is not kept.
 */
package app.soundrecorder.callback;

import com.evmeto.pdf.app.soundRecorder.v2.SoundRecorderV2Activity;

import app.pdf.main.widget.dialog.RenameConfirmCallback;

/**
 * 确认时不做处理
 */

public class IgnoreConfirmListener implements RenameConfirmCallback {

    public IgnoreConfirmListener(SoundRecorderV2Activity activity) {

    }

    @Override
    public void confirm(String newName) {

    }
}
