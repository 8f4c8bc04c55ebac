/*
 * Dialog result callback for the player screen. A confirmed result finishes the activity through
 * finishAndRecord, while a cancel does nothing.
 */
package app.material;

import com.evmeto.pdf.app.txToSpeech.PlayerTxSpeechAudioActivity;

import app.pdf.main.widget.dialog.ResultCallback;

public class PlayerRefreshCallback implements ResultCallback {

    private final PlayerTxSpeechAudioActivity activity;

    public PlayerRefreshCallback(PlayerTxSpeechAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object value) {
        activity.finishAndRecord();
    }

    @Override
    public void onCancel(Object value) {

    }
}
