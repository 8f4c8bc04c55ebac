/*
 * Handles the share report. Code 200 re-fetches the user from the server and shows a toast; any
 * other code shows the server's "message" text.
 */
package app.api;

import com.android.volley.VolleyError;

import app.log.AppUtils;
import app.net.JsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareVipCallback extends JsonCallback {

    public ShareVipCallback(VipManager vipManager) {
    }

    @Override
    public void onError(VolleyError error) {

    }

    @Override
    public void onSuccess(JSONObject response) {
        // A missing "code" or "message" key throws JSONException, which is printed and otherwise
        // ignored.
        try {
            int code = response.getInt("code");
            if(code==200){
                VipManager.getInstance().refreshUserInfo();
                AppUtils.showCustomToast("分享成功。已获取VIP权限");
            }else{
                AppUtils.showCustomToast(response.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
