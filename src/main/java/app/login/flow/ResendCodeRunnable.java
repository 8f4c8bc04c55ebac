/*
 * Each run decrements the login screen's countdown, then refreshes its display with the
 * decremented value, mirroring BindCountdownRunnable for LoginActivity.
 */
package app.login.flow;

import com.evmeto.pdf.app.login.LoginActivity;

public class ResendCodeRunnable implements Runnable {
    public final LoginActivity activity;

    public ResendCodeRunnable(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        LoginActivity.decrementCountdown(this.activity);
        LoginActivity.refreshCountdown(this.activity, LoginActivity.getCountdown(this.activity));
    }
}
