/*
 * Click interceptor that lets every click through for a logged-in user. For anyone else it counts
 * clicks in the shared IApplication.sessionCount and opens login on every third.
 */
package app.base.listener;

import android.view.View;

import app.databinding.ClickListenerWrappers;
import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.app.base.activity.BaseActivity;
import com.evmeto.pdf.app.login.LoginActivity;

public class LoginGuard implements ClickListenerWrappers {

    public final BaseActivity activity;

    public LoginGuard(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean intercept(ClickListenerWrappers.WrappedClickListener listener, View view) {
        if (IApplication.instance.getUserInfor() != null) {
            // Logged-in users are never counted.
            return false;
        }

        // Every third click without a logged-in user opens the login screen
        if (IApplication.sessionCount == 2) {
            LoginActivity.launch(activity, "");
            // Reset so counting starts over after login opens; returning true reports this click
            // as intercepted.
            IApplication.sessionCount = 0;
            return true;
        }

        IApplication.sessionCount++;
        return false;
    }
}
