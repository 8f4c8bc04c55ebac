/*
 * On a response with code 200, stores the "data" value as a string preference under
 * "appVersionInfor". Errors and other codes leave the stored value unchanged.
 */
package app.api;

import com.android.volley.VolleyError;
import com.evmeto.pdf.IApplication;

import app.log.AppUtils;
import app.net.JsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionCallback extends JsonCallback {
    public VersionCallback(VipManager vipManager) {
    }

    @Override
    public void onError(VolleyError error) {

    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            int code = response.getInt("code");
            if (code == 200) {
                AppUtils.putPreference(IApplication.instance, "appVersionInfor", response.getString("data"));
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }

    }
}
