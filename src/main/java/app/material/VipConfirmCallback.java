package app.material;

import com.evmeto.pdf.app.h5.H5Activity;
import com.evmeto.pdf.app.txToSpeech.PlayerTxSpeechAudioActivity;

import app.pdf.core.dialog.callback.ResultCallback;
import app.pdf.core.analytics.EventTracker;

/**
 * On confirm it opens the H5 page, passing this activity's simple class name, then records the
 * tracking event. Cancel does nothing.
 */
public class VipConfirmCallback implements ResultCallback {

    private final PlayerTxSpeechAudioActivity activity;

    public VipConfirmCallback(PlayerTxSpeechAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Object value) {
        H5Activity.launch(activity, 0,
                activity.getClass().getSimpleName());
        EventTracker.getInstance().trackEvent("txspeechOpenVipConfirm");
    }

    @Override
    public void onCancel(Object value) {

    }
}
