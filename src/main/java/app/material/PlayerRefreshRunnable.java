/*
 * Task that opens MainActivity from the player screen with the arguments 1, 1 and null, then
 * finishes the player through finishAndRecord.
 */
package app.material;

import com.evmeto.pdf.app.main.MainActivity;
import com.evmeto.pdf.app.txToSpeech.PlayerTxSpeechAudioActivity;

public class PlayerRefreshRunnable implements Runnable {

    private final PlayerTxSpeechAudioActivity activity;

    public PlayerRefreshRunnable(PlayerTxSpeechAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.start(activity, 1, 1, null);
        activity.finishAndRecord();
    }
}
