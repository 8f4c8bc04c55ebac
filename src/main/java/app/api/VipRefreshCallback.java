/*
 * After a VIP use is reported, a code-200 reply makes VipManager.refreshUserInfo reload the user's
 * counts. Other codes and network errors change nothing, and JSON errors are only printed.
 */
package app.api;

import com.android.volley.VolleyError;

import app.net.JsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class VipRefreshCallback extends JsonCallback {

    public VipRefreshCallback(VipManager vipManager) {
    }

    @Override
    public void onError(VolleyError error) {

    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            int code = response.getInt("code");
            if (code == 200) {
                VipManager.getInstance().refreshUserInfo();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
