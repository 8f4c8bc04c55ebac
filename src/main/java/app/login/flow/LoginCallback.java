/*
 * Completes a login request from LoginActivity, keeping the LoginRequest so its type is known when
 * the reply arrives. Errors and unrecognised codes show a failed result, with the server message
 * for the latter. Codes 11004 and 11005 put the server message into the form's code field and keep
 * the screen open. Code 200 saves the returned user, writes deviceLogin=false, records the last
 * login type, tracks the login, posts three TypeMessage events and finishes the activity.
 */
package app.login.flow;

import android.util.Log;

import app.log.CommonUtils;
import com.android.volley.VolleyError;
import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.app.login.LoginActivity;
import com.evmeto.pdf.bean.request.LoginRequest;
import com.evmeto.pdf.bean.response.LoginResonse;
import com.evmeto.pdf.db.dao.UserDao;

import util.prefs.Prefs;
import app.analytics.EventTracker;
import org.greenrobot.eventbus.EventBus;
import app.message.TypeMessage;

import org.json.JSONObject;

import app.log.AppUtils;
import app.net.JsonCallback;

public class LoginCallback extends JsonCallback {
    public final LoginActivity activity;
    public final LoginRequest request;

    public LoginCallback(LoginActivity activity, LoginRequest request){
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onError(VolleyError error) {
        this.activity.dismissLoading();
        AppUtils.showLoadingResult(false, "登录失败");
    }

    @Override
    public void onSuccess(JSONObject object) {
        this.activity.dismissLoading();
        // Re-parses the reply into LoginResonse so code, message and data are read through its
        // getters.
        LoginResonse response = CommonUtils.fromJson(object.toString(), LoginResonse.class);
        Log.d("loginForNet=", response.getCode() + "");
        switch (response.getCode()) {
            case 200:
                // The user is saved to the database and set on the application before any event is
                // posted, so it is already in place when subscribers run.
                UserDao.saveUserInfor(response.getData());
                IApplication.instance.setUserInfor(response.getData());
                Prefs.put(IApplication.instance, "deviceLogin", false);
                // Type 2 is stored as lastLogin 2 and type 3 as lastLogin 1; any other type leaves
                // the stored value unchanged.
                if (this.request.getType() == 2) {
                    AppUtils.putPreference(IApplication.instance, "lastLogin", Integer.valueOf(2));
                } else if (this.request.getType() == 3) {
                    AppUtils.putPreference(IApplication.instance, "lastLogin", Integer.valueOf(1));
                }
                EventTracker.getInstance().trackLogin(response.getData().getUser_no(), this.request.getType());
                // Posts TypeMessage 3, 8 and 1 in that order on the default EventBus, then
                // finishes.
                EventBus.getDefault().post(new TypeMessage(3));
                EventBus.getDefault().post(new TypeMessage(8));
                EventBus.getDefault().post(new TypeMessage(1));
                this.activity.finish();
                return;
            case 11004:
            case 11005:
                // Both codes show the message inline in the code field instead of a result popup,
                // and the activity is not finished.
                LoginActivity.getBinding(this.activity).toolConfig.code.set(response.getMessage());
                return;
            default:
                AppUtils.showLoadingResult(false, response.getMessage());
                return;
        }
    }
}
