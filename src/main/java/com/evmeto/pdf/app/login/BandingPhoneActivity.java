/*
 * Binds a phone number to the account: the user types a number, asks for an SMS code, then submits
 * the number with a six-digit code. Each action checks its input locally first; on bad input a
 * hint goes into the BindPhoneData item model and no request is sent. Requests go through
 * ApiClient tagged with TAG, and their replies are handled by GetCodeCallback and
 * BindPhoneCallback, which are given this activity. The resend button is driven by countdown,
 * countdownRunnable and updateCountdownUi, and the static accessors give outside code the binding,
 * the countdown and the "to" extra.
 */
package com.evmeto.pdf.app.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.evmeto.pdf.app.base.activity.BaseActivity;
import com.evmeto.pdf.bean.request.BindRequest;
import com.evmeto.pdf.bean.request.SendCodeRequest;
import com.xunda.pdf.tool.R;

import org.greenrobot.eventbus.EventBus;

import app.api.ApiUrls;
import app.ui.binding.EditBindingBase;
import app.log.AppUtils;
import app.login.flow.BindCountdownRunnable;
import app.login.flow.BindPhoneCallback;
import app.login.flow.GetCodeCallback;
import app.login.flow.PhoneTextWatcher;
import d.f.a.e.k.bind.BindPhoneData;
import d.f.a.e.k.bind.BindPhoneView;
import shared.app.core.net.ApiClient;

/**
 * 绑定手机
 */
public class BandingPhoneActivity extends BaseActivity implements BindPhoneView{

    public EditBindingBase phoneBinding;
    /**
     * Seconds left before another code can be sent; starts at 0 and is read and changed through
     * the static accessors below.
     */
    public int countdown;
    /**
     * Taken from the intent's "to" extra; null when the caller did not supply it.
     */
    public String to;

    @Override
    public void parseArguments(Bundle savedInstanceState) {
        to = getIntent().getStringExtra("to");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_banding_phone;
    }

    @Override
    public void initViews() {
        // The layout must inflate to an EditBindingBase, or this cast throws ClassCastException.
        phoneBinding = (EditBindingBase) binding;
        phoneBinding.setViewModel(this);
        phoneBinding.setItemModel(new BindPhoneData());

        // Sizes the top divider to the status bar height.
        ViewGroup.LayoutParams layoutParams = phoneBinding.divider.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight();
        phoneBinding.divider.setLayoutParams(layoutParams);

        phoneBinding.etSecond.addTextChangedListener(new PhoneTextWatcher(this));
    }

    @Override
    public void initEvents() {

    }

    /**
     * 发送验证码
     * @param v View
     */
    @Override
    public void sendCode(View v) {
        String phone = phoneBinding.etSecond.getText().toString().trim();
        if(!AppUtils.isMobileNumber(phone)){
            phoneBinding.itemModel.phone.set("请输入正确的手机号码");
            return;
        }
        showProgress("正在请求数据");
        // The last argument is the current time in whole seconds: 12345 ms times 0.001 gives
        // 12.345, and the cast truncates it to 12.
        SendCodeRequest request = new SendCodeRequest(2,phone, AppUtils.getDeviceId(),
                String.valueOf((long)(System.currentTimeMillis()*0.001)));
        ApiClient.getInstance().request(ApiUrls.sendCodeUrl,request,new GetCodeCallback(this),TAG);
    }

    /**
     * 确定绑定
     * @param v View
     */
    @Override
    public void bindPhone(View v) {
        String phone = phoneBinding.etSecond.getText().toString().trim();
        if(!AppUtils.isMobileNumber(phone)) {
            phoneBinding.itemModel.phone.set("请输入正确的手机号码");
            return;
        }
        String code = phoneBinding.etFirst.getText().toString().trim();
        // The code must be exactly six characters after trimming: " 123456 " passes, while "12345"
        // or an empty field stops here with a hint.
        if(TextUtils.isEmpty(code)||code.length()!=6){
            phoneBinding.itemModel.code.set("请输入正确的验证码");
            return;
        }

        showProgress("正在请求数据");
        BindRequest request = new BindRequest(phone,code);
        ApiClient.getInstance().request(ApiUrls.bindPhoneUrl,request,new BindPhoneCallback(this),TAG);
    }

    /**
     * 点击顶部返回按钮
     * @param v View
     */
    @Override
    public void outAct(View v) {
        exitPage();
    }

    /**
     * Created when the field is initialized, before initViews runs, so onDestroy can remove it
     * even if it was never posted.
     */
    public Runnable countdownRunnable = new BindCountdownRunnable(this);

    /**
     * 刷新验证码发送按钮
     * @param time time
     */
    public static void updateCountdownUi(BandingPhoneActivity activity, int time) {
        // At 0 the button is re-enabled and any pending tick is removed; otherwise, for example at
        // 3, it shows "剩余3秒" and posts the runnable again after 1000 ms.
        if(time==0){
            activity.phoneBinding.btnConfirm.setEnabled(true);
            activity.phoneBinding.btnConfirm.setText("发送验证码");
            AppUtils.removeCallbacks(activity.countdownRunnable);
        } else {
            activity.phoneBinding.btnConfirm.setEnabled(false);
            activity.phoneBinding.btnConfirm.setText("剩余" + time + "秒");
            AppUtils.postDelayed(activity.countdownRunnable,1000);
        }
    }

    @Override
    public void onDestroy() {
        AppUtils.removeCallbacks(countdownRunnable);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public static EditBindingBase getBinding(BandingPhoneActivity that) {
        return that.phoneBinding;
    }

    public static int getCountdown(BandingPhoneActivity that) {
        return that.countdown;
    }

    public static int setCountdown(BandingPhoneActivity that, int countdown) {
        // Returns the value just assigned.
        return that.countdown = countdown;
    }

    public static int decrementCountdown(BandingPhoneActivity that) {
        // Post-decrement returns the old value: with countdown at 5 this returns 5 and leaves the
        // field at 4.
        return that.countdown--;
    }

    public static String getPhone(BandingPhoneActivity that) {
        return that.to;
    }
}
