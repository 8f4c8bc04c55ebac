/*
 * Handles the user-info response. On code 200 it replaces the in-memory and stored user with the
 * server's data, keeping the current token, then posts TypeMessage(3) on the EventBus.
 */
package app.api;

import app.log.CommonUtils;
import com.android.volley.VolleyError;
import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.bean.response.LoginResonse;
import com.evmeto.pdf.db.dao.UserDao;

import app.log.AppUtils;
import app.message.TypeMessage;
import app.net.JsonCallback;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;

public class LoginCallback extends JsonCallback {

    public LoginCallback(VipManager vipManager) {
    }
    @Override
    public void onError(VolleyError error) {
        AppUtils.showShortToast("网络异常，已退出登录状态");
    }

    @Override
    public void onSuccess(JSONObject response) {
        LoginResonse loginResonse = CommonUtils.fromJson(response.toString(), LoginResonse.class);
        if (loginResonse.getCode() == 200) {
            // The token is copied before saving, so the database record and the in-memory user
            // both carry the token of the session that sent the request.
            loginResonse.getData().setToken(IApplication.instance.getUserInfor().getToken());
            UserDao.saveUserInfor(loginResonse.getData());
            IApplication.instance.setUserInfor(loginResonse.getData());
            EventBus.getDefault().post(new TypeMessage(3));
        }
    }
}
