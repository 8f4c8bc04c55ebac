/*
 * Handles the server reply to a phone-binding request from BandingPhoneActivity, dismissing the
 * loading indicator first on every path. A network error or JSON missing code shows a bind-failure
 * toast. Code 200 shows success, routes onward by the string getPhone returns and finishes the
 * activity; any other code shows the server's message and leaves the activity open.
 */
package app.login.flow;

import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.app.h5.H5Activity;
import com.evmeto.pdf.app.login.BandingPhoneActivity;
import com.evmeto.pdf.app.main.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.log.AppUtils;
import app.net.JsonCallback;

public class BindPhoneCallback extends JsonCallback {
    public final BandingPhoneActivity activity;

    public BindPhoneCallback(BandingPhoneActivity activity){
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        this.activity.dismissLoading();
        AppUtils.showToastOnUi("手机号码绑定失败");
    }

    @Override
    public void onSuccess(JSONObject object) {
        this.activity.dismissLoading();
        try {
            if (object.getInt("code") == 200) {
                AppUtils.showShortToast("绑定成功");
                // A null or empty value skips routing, but the activity is still finished below.
                if (!TextUtils.isEmpty(BandingPhoneActivity.getPhone(this.activity))) {

                    String target = BandingPhoneActivity.getPhone(this.activity);
                    // "me" always opens MainActivity; "mainOrMe" opens it only for vip_level above
                    // 0, else H5Activity; "h5" opens H5Activity only below level 2; any other
                    // value opens nothing.
                    switch (target) {
                        case "me":
                            MainActivity.start(this.activity, 1, 2, null);
                            break;
                        case "mainOrMe":
                            // Example: level 0 goes to H5Activity, level 1 or 2 goes to
                            // MainActivity.
                            if (IApplication.instance.getUserInfor().getVip_level() > 0) {
                                MainActivity.start(this.activity, 1, 2, null);
                            } else {
                                this.activity.startActivity(new Intent(this.activity, H5Activity.class));
                            }
                            break;
                        case "h5":
                            // Levels 0 and 1 open H5Activity; level 2 and above fall through to
                            // finish only.
                            if (IApplication.instance.getUserInfor().getVip_level() < 2) {
                                this.activity.startActivity(new Intent(this.activity, H5Activity.class));
                                break;
                            }
                            break;
                    }
                }
                // Runs after any startActivity above, so the bind screen is removed beneath the
                // newly opened page.
                this.activity.finish();
                return;
            }
            // Reached for every non-200 code; getString throws if message is absent, and the catch
            // turns that into the generic failure toast.
            AppUtils.showToastOnUi(object.getString("message"));
        } catch (JSONException e) {
            e.printStackTrace();
            AppUtils.showToastOnUi("手机号码绑定失败");
        }
    }
}
