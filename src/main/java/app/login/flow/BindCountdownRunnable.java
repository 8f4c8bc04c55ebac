/*
 * Each run decrements the bind-phone activity's countdown, then redraws the countdown display with
 * the value read back after the decrement.
 */
package app.login.flow;

import com.evmeto.pdf.app.login.BandingPhoneActivity;

public class BindCountdownRunnable implements Runnable {
    public final BandingPhoneActivity activity;

    public BindCountdownRunnable(BandingPhoneActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        BandingPhoneActivity.decrementCountdown(this.activity);
        BandingPhoneActivity.updateCountdownUi(this.activity, BandingPhoneActivity.getCountdown(this.activity));
    }
}
