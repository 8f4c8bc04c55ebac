/*
 * A login screen offering two ways in: phone number plus SMS code, and WeChat authorization. Both
 * send a LoginRequest to ApiUrls.loginUrl through ApiClient and handle the reply in LoginCallback.
 * The WeChat auth code comes back as an EventBus TypeMessage, so the activity registers in
 * initViews and unregisters in onDestroy. Phone login and WeChat login both require the terms
 * checkbox and a working network. The resend button is driven by countdown, countdownRunnable and
 * updateCountdownUi, and a back press exits the app only when repeated within two seconds.
 */
package com.evmeto.pdf.app.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.app.base.activity.BaseActivity;
import com.evmeto.pdf.app.h5.H5Activity;
import com.evmeto.pdf.app.main.MainActivity;
import com.evmeto.pdf.bean.request.LoginRequest;
import com.evmeto.pdf.bean.request.SendCodeRequest;
import com.evmeto.pdf.common.NetMonitorBroadcast;
import com.evmeto.pdf.dialog.simple.SimpleConfirmDialog;
import com.xunda.pdf.tool.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.api.ApiUrls;
import app.ui.binding.PdfToolBinding;
import app.log.AppUtils;
import app.message.TypeMessage;
import app.login.flow.FadeInListener;
import app.login.flow.LoginCallback;
import app.login.flow.ResendCodeRunnable;
import app.login.flow.SendCodeCallback;
import d.f.a.e.k.bind.BindPhoneState;
import d.f.a.e.k.login.LoginView;
import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;
import shared.app.core.net.ApiClient;
import wechat.pay.PayManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * Description:登录页面
 */
public class LoginActivity extends BaseActivity implements LoginView, AudioBaseView {
    /**
     * Set in initViews and null before it runs.
     */
    public PdfToolBinding loginBinding;
    /**
     * Created on the first missing-WeChat case and reused after that.
     */
    public SimpleConfirmDialog confirmDialog;
    /**
     * Starts at 0, so the first back press is always far more than 2000 ms after it and only
     * records the time.
     */
    public long lastBackPressTime = 0L;

    @Override
    public void parseArguments(Bundle savedInstanceState) {
        onUserStateChanged(true);
        setImmersiveEnabled(true);
        setLoginRequired(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void initViews() {
        // Without this registration onEventbus never receives the WeChat auth code; the unregister
        // in onDestroy pairs with it.
        EventBus.getDefault().register(this);
        loginBinding = (PdfToolBinding) binding;

        loginBinding.bindPdfItem(this);
        loginBinding.bindBaseView(this);
        BaseViewModel baseViewModel = new BaseViewModel();
        baseViewModel.title.set("登录");
        baseViewModel.showBack.set(false);
        baseViewModel.showRight.set(false);
        baseViewModel.backgroundColorRes.set(R.color.color_DCDDE3);
        baseViewModel.showDivider.set(false);
        loginBinding.bindPdfSource(baseViewModel);
        ViewGroup.LayoutParams layoutParams = loginBinding.toolbarBinding.divider.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight();
        loginBinding.toolbarBinding.divider.setLayoutParams(layoutParams);

        // The phone and code hint fields start as null, and the stored "lastLogin" preference
        // (default 0) is cast to int and seeds the state's countdown.
        BindPhoneState bindPhoneState = new BindPhoneState();
        bindPhoneState.code.set(null);
        bindPhoneState.phone.set(null);
        int lastLogin = (int) AppUtils.getPreference(IApplication.instance,"lastLogin",0);
        bindPhoneState.countdown.set(lastLogin);
        loginBinding.bindToolConfig(bindPhoneState);

        // Resetting to 0 and refreshing enables the send button, labels it "发送验证码" and removes any
        // pending tick.
        countdown = 0;
        updateCountdownUi(countdown);

        // The terms box starts unchecked only when the channel string equals "6003"; on every
        // other channel it starts checked.
        if(TextUtils.equals("6003",AppUtils.getUmengChannel())){
            loginBinding.checkbox.setChecked(false);
        } else {
            loginBinding.checkbox.setChecked(true);
        }
    }

    @Override
    public void onDestroy() {
        AppUtils.removeCallbacks(countdownRunnable);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(TypeMessage message) {
        // Messages of any other type are ignored. An empty auth code is reported as a cancelled
        // WeChat login and sends no request.
        if(null != message && message.type==4){
            String authCode = message.text;
            if (!TextUtils.isEmpty(authCode)) {
                LoginRequest loginRequest = new LoginRequest();
                // Marks the request as type 3 and carries the WeChat code; the phone path below
                // builds its request with type 2 instead.
                loginRequest.setType(3);
                loginRequest.setThird_code(authCode);
                showProgress("登录中...");
                ApiClient.getInstance().request(ApiUrls.loginUrl, loginRequest, new LoginCallback(this, loginRequest), TAG);
            }else {
                AppUtils.showLoadingResult(false,"微信授权登录取消");
            }
        }
    }

    @Override
    public void outAct(View v) {
        // Double-press check: a press at 10000 ms records the time; another at 11500 ms (1500 ms
        // later) exits, while one at 12500 ms (2500 ms later) only records the time again and
        // shows the toast.
        if(System.currentTimeMillis()-lastBackPressTime < 2000L){
            // 退出应用
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra(EXIT_APP_ACTION,true);
            startActivity(intent);
            finishAndRecord();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            AppUtils.showShortToast("再次点击退出应用");
        }
    }

    public void qqLogin(View v) {
    }

    @Override
    public void wxLogin(View v) {
        // The checks run in order: terms checkbox, network, then whether WeChat is installed. Each
        // failure returns before any auth request is sent.
        if(!loginBinding.checkbox.isChecked()){
            Toast.makeText(this,"请同意服务条款",Toast.LENGTH_SHORT).show();
            return;
        }
        if(!NetMonitorBroadcast.isNetworkAvailable(this)){
            return;
        }

        boolean wxInstalled = PayManager.getInstance().isWxInstalled();

        if(!wxInstalled){
            if(null==confirmDialog)confirmDialog = new SimpleConfirmDialog(this);
            confirmDialog.setHint("微信授权登录失败，请检查是否已安装微信客户端");
            confirmDialog.show();
        } else {
            // WeChat asks the user, then hands the code to the app (TypeMessage 4) to log in with.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            PayManager.getInstance().wxApi.sendReq(req);
        }
    }

    @Override
    public void phoneLogin(View v) {
        // Starts the hide animation on the bottom layout; FadeInListener is given this activity
        // and receives the animation's callbacks.
        Animation hideAnimation = AnimationUtils.loadAnimation(this, R.anim.login_hide_view);
        loginBinding.bottomLayout.setAnimation(hideAnimation);
        loginBinding.bottomLayout.startAnimation(hideAnimation);
        hideAnimation.setAnimationListener(new FadeInListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeats the outAct double-press rule for the hardware back key and returns true so the
        // key is consumed; every other key goes to the superclass.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {//屏蔽返回键
            if(System.currentTimeMillis()-lastBackPressTime < 2000L){
                // 退出应用
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra(EXIT_APP_ACTION,true);
                startActivity(intent);
                finishAndRecord();
            } else {
                lastBackPressTime = System.currentTimeMillis();
                AppUtils.showShortToast("再次点击退出应用");
            }
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }

    /**
     * Seconds left before another code can be sent, changed through the static accessors below.
     */
    public int countdown;
    /**
     * Created during field initialization, so onDestroy can always remove it.
     */
    public Runnable countdownRunnable = new ResendCodeRunnable(this);

    /**
     * 发送短信验证码
     * @param v View
     */
    @Override
    public void sendCode(View v) {
        // Unlike login, sending a code checks only the number, not the terms checkbox or the
        // network.
        String phone = loginBinding.valueInput.getText().toString().trim();
        if(!AppUtils.isMobileNumber(phone)){
            loginBinding.toolConfig.phone.set("请输入正确的手机号码");
            return;
        }
        showProgress("正在请求数据");
        // The last argument is the time in whole seconds: 12345 ms times 0.001 is 12.345,
        // truncated to 12.
        SendCodeRequest request = new SendCodeRequest(2,phone, AppUtils.getDeviceId(),
                String.valueOf((long)(System.currentTimeMillis()*0.001)));
        ApiClient.getInstance().request(ApiUrls.sendCodeUrl,request,new SendCodeCallback(this),TAG);
    }

    /**
     * 立即登录/注册
     * @param v View
     */
    @Override
    public void login(View v) {
        if(!loginBinding.checkbox.isChecked()){
            Toast.makeText(this,"请同意服务条款",Toast.LENGTH_SHORT).show();
            return;
        }
        if(!NetMonitorBroadcast.isNetworkAvailable(this)){
            return;
        }

        String phone = loginBinding.valueInput.getText().toString().trim();
        if(!AppUtils.isMobileNumber(phone)) {
            loginBinding.toolConfig.phone.set("请输入正确的手机号码");
            return;
        }
        String code = loginBinding.nameInput.getText().toString().trim();
        // The code must be exactly six characters after trimming; anything else sets a hint and
        // stops.
        if(TextUtils.isEmpty(code)||code.length()!=6){
            loginBinding.toolConfig.code.set("请输入正确的验证码");
            return;
        }

        LoginRequest loginRequest = new LoginRequest(phone,2,code);
        showProgress("登录中...");
        ApiClient.getInstance().request(ApiUrls.loginUrl,loginRequest,new LoginCallback(this,loginRequest),TAG);
    }

    /**
     * At 0 the button is re-enabled and the pending tick removed; at, say, 5 it shows "剩余5秒", is
     * disabled, and the runnable is posted again after 1000 ms.
     */
    public final void updateCountdownUi(int time) {
        if(time==0){
            loginBinding.cancelButton.setEnabled(true);
            loginBinding.cancelButton.setText("发送验证码");
            AppUtils.removeCallbacks(countdownRunnable);
        } else {
            loginBinding.cancelButton.setEnabled(false);
            loginBinding.cancelButton.setText("剩余" + time + "秒");
            AppUtils.postDelayed(countdownRunnable,1000);
        }
    }

    public static PdfToolBinding getBinding(LoginActivity that) {
        return that.loginBinding;
    }

    public static int getCountdown(LoginActivity that) {
        return that.countdown;
    }

    public static int setCountdown(LoginActivity that, int countdown) {
        return that.countdown = countdown;
    }

    public static int decrementCountdown(LoginActivity that) {
        // Returns the value before the decrement: 5 becomes 4 in the field, but 5 is returned.
        return that.countdown--;
    }

    /**
     * Lets static callers refresh the button through the instance method.
     */
    public static void refreshCountdown(LoginActivity that,int time) {
        that.updateCountdownUi(time);
    }

    @Override
    public void toolbarRightClick(View v) {

    }

    @Override
    public void showLoading(){
        // Opens H5Activity with type 3, tagged with this class's simple name.
        // FLAG_ACTIVITY_NEW_TASK is set on the intent.
        Intent intent = new Intent(this, H5Activity.class);
        intent.putExtra("type",3);
        intent.putExtra("from",LoginActivity.class.getSimpleName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void hideLoading(){
        // Same as showLoading except that type is 4.
        Intent intent = new Intent(this, H5Activity.class);
        intent.putExtra("type",4);
        intent.putExtra("from",LoginActivity.class.getSimpleName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 启动登录页面
     */
    public static void start(Context context, String to){
        // Puts the caller's "to" value, possibly null, into the intent under the key "to".
        Intent intent = new Intent(context,LoginActivity.class);
        intent.putExtra("to",to);
        context.startActivity(intent);
    }

    public static void launch(Context context, String to) {
        // Only delegates to start, as openLogin does.
        start(context, to);
    }

    public static void openLogin(Context context, String to) {
        start(context, to);
    }
}
