/*
 * Dialog result callback that, when confirmed, opens H5Activity with 0 and the player screen's
 * simple class name, then logs a click event. A cancel does nothing.
 */
package app.material;

import com.evmeto.pdf.app.h5.H5Activity;
import com.evmeto.pdf.app.txToSpeech.PlayerTxSpeechAudioActivity;

import app.pdf.main.widget.dialog.ResultCallback;
import app.analytics.EventTracker;

public class VipConfirmCallback implements ResultCallback {

    private final PlayerTxSpeechAudioActivity activity;

    public VipConfirmCallback(PlayerTxSpeechAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object value) {
        H5Activity.launch(activity, 0,
                activity.getClass().getSimpleName());
        EventTracker.getInstance().trackClick("txspeechOpenVipConfirm");
    }

    @Override
    public void onCancel(Object value) {

    }
}
