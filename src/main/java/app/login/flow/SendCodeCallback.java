/*
 * Handles the reply to a login verification-code request, dismissing loading first on every path.
 * Code 200 confirms by toast, adds 60 to LoginActivity's countdown and refreshes its display.
 * Other codes show the server message, or the generic failure text when it is empty. Network
 * errors and unreadable replies show the generic text.
 */
package app.login.flow;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.evmeto.pdf.app.login.LoginActivity;

import org.json.JSONObject;

import app.log.AppUtils;
import app.net.JsonCallback;

public class SendCodeCallback extends JsonCallback {
    public final LoginActivity activity;

    public SendCodeCallback(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        this.activity.dismissLoading();
        AppUtils.showToastOnUi("验证码发送失败");
    }

    @Override
    public void onSuccess(JSONObject object) {
        this.activity.dismissLoading();
        try {
            if (object.getInt("code") == 200) {
                AppUtils.showToastOnUi("验证码发送成功，请注意查收");
                // Adds to the remaining value: a countdown at 0 becomes 60, one at 20 becomes 80.
                int sum = LoginActivity.getCountdown(this.activity) + 60;
                LoginActivity.setCountdown(this.activity, sum);
                LoginActivity.refreshCountdown(this.activity, sum);
                return;
            }
            // getString throws when message is absent; the broad catch then shows the generic
            // failure toast, as it does when code is missing.
            String str = object.getString("message");
            AppUtils.showToastOnUi(TextUtils.isEmpty(str) ? "验证码发送失败" : str);
        } catch (Exception e) {
            AppUtils.showToastOnUi("验证码发送失败");
        }
    }
}
