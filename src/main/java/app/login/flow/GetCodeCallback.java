package app.login.flow;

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
        AppUtils.showToastOnUi("验证码发送成功，请注意查收");
        // Adds 60 to the current countdown rather than replacing it. For example, 0 becomes 60,
        // and 15 remaining becomes 75.
        int sum = BandingPhoneActivity.getCountdown(this.activity) + 60;
        BandingPhoneActivity.setCountdown(this.activity, sum);
        BandingPhoneActivity.updateCountdownUi(this.activity, sum);
    }
}
