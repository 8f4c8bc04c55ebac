/*
 * Handles the reply to a verification-code request on the bind-phone screen, dismissing loading
 * first on every path. A network error shows a send-failure toast. An accepted request confirms by
 * toast and extends the activity's countdown by 60, the same countdown BindCountdownRunnable
 * decrements, then redraws it.
 */
package app.login.flow;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.evmeto.pdf.app.login.BandingPhoneActivity;

import org.json.JSONObject;

import app.log.AppUtils;
import app.net.JsonCallback;

public class GetCodeCallback extends JsonCallback {
    public final BandingPhoneActivity activity;

    public GetCodeCallback(BandingPhoneActivity activity){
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
        // Only code 200 starts the countdown; a refusal shows the server's message, as SendCodeCallback does.
        if (object.optInt("code") != 200) {
            // optString yields an empty string when message is missing, so the generic failure
            // text is shown then.
            String str = object.optString("message");
            AppUtils.showToastOnUi(TextUtils.isEmpty(str) ? "验证码发送失败" : str);
            return;
        }
        AppUtils.showToastOnUi("验证码发送成功，请注意查收");
        // Adds to the remaining value instead of resetting it: a countdown at 0 becomes 60, one at
        // 15 becomes 75.
        int sum = BandingPhoneActivity.getCountdown(this.activity) + 60;
        BandingPhoneActivity.setCountdown(this.activity, sum);
        BandingPhoneActivity.updateCountdownUi(this.activity, sum);
    }
}
