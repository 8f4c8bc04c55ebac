/*
 * Shows the result of a completed payment and stores the updated user. launch packs "from" and the
 * payment JSON into extras, and parseArguments turns a "json" string from its state bundle into a
 * PayBackResponse. initViews binds the title bar and the order view model; when the response
 * carries data, it fills the order fields, saves the returned user and posts TypeMessage events.
 * backHome uses the "from" extra to choose between finishing and opening the main screen.
 */
package com.evmeto.pdf.app.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.log.CommonUtils;
import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.app.base.activity.BaseActivity;
import com.evmeto.pdf.app.main.MainActivity;
import com.evmeto.pdf.bean.OrderInfor;
import com.evmeto.pdf.bean.PayBack;
import com.evmeto.pdf.bean.response.PayBackResponse;
import com.evmeto.pdf.db.dao.UserDao;
import com.evmeto.pdf.db.entity.UserInfor;
import com.xunda.pdf.tool.R;

import app.log.AppUtils;
import app.message.TypeMessage;
import app.pay.home.BackHomeView;
import app.pay.model.OrderInfoViewModel;
import app.ui.binding.PdfActionBinding;

import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BaseActivity implements BackHomeView, AudioBaseView {

    public PayBackResponse response;

    /**
     * The intent is started without extra flags, so mFrom is expected to be an Activity context;
     * both strings are stored as given, including null.
     */
    public static void launch(Context mFrom, String from, String response) {
        Intent intent = new Intent(mFrom, PaySuccessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putString("json", response);
        intent.putExtras(bundle);
        mFrom.startActivity(intent);
    }

    @Override
    public void parseArguments(Bundle state) {
        // Only a non-null state bundle is parsed; otherwise response stays null and initViews
        // skips the whole order and user section.
        if (state != null) {
            response = CommonUtils.fromJson(state.getString("json"),
                    PayBackResponse.class);
        }
        onUserStateChanged(true);
        setImmersiveEnabled(true);
    }

    @Override
    public void initViews() {
        PdfActionBinding binding = (PdfActionBinding) this.binding;
        binding.setBackHomeView((BackHomeView) this);
        OrderInfoViewModel orderInfoViewModel = new OrderInfoViewModel();
        binding.setOrderInfo(orderInfoViewModel);
        binding.setToolbarView((AudioBaseView) this);
        BaseViewModel baseViewModel = new BaseViewModel();
        baseViewModel.title.set("支付成功");
        baseViewModel.rightIconVisible.set(false);
        baseViewModel.rightTextVisible.set(false);
        baseViewModel.backgroundColor.set(R.color.color_DCDDE3);
        binding.setToolListModel(baseViewModel);
        ViewGroup.LayoutParams params = binding.titleBar.statusBarView.getLayoutParams();
        // Sizes the status bar placeholder to the real status bar height, because parseArguments
        // turns on immersive mode.
        params.height = AppUtils.getStatusBarHeight();
        binding.titleBar.statusBarView.setLayoutParams(params);
        if (response != null) {
            PayBack payBack = response.getData();
            if (payBack != null) {
                OrderInfor orderInfor = payBack.order;
                UserInfor userInfor = payBack.user;
                // The fields are filled as the code pairs them: orderNo takes vip_level, vipName
                // takes order_price with the "元" suffix, and orderPrice is set below from the
                // user's vip level.
                orderInfoViewModel.orderNo.set(orderInfor.vip_level);
                orderInfoViewModel.vipName.set(orderInfor.order_price + "元");
                // Level 1 shows vip_start and vip_end joined by "-", level 2 shows a fixed label,
                // and any other level leaves orderPrice unset.
                if(userInfor.getVip_level() == 1){
                    orderInfoViewModel.orderPrice.set(orderInfor.vip_start + "-" + orderInfor.vip_end);
                }else if(userInfor.getVip_level() == 2){
                    orderInfoViewModel.orderPrice.set("终身会员");
                }
                orderInfoViewModel.userId.set(userInfor.getUser_no());
                UserInfor userInfo = IApplication.instance.getUserInfor();
                String token = userInfo.getToken();
                // The token of the currently stored user is copied onto the returned user before
                // it is saved and installed, so the saved record keeps the existing token.
                userInfor.setToken(token);
                UserDao.saveUserInfor(userInfor);
                IApplication.instance.setUserInfor(userInfor);
                // Subscribers are notified only after the new user has been saved and set on the
                // application.
                EventBus.getDefault().post(new TypeMessage(3));
                EventBus.getDefault().post(new TypeMessage(3));
                EventBus.getDefault().post(new TypeMessage(21));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void backHome(View view) {
        String from = getIntent().getStringExtra("from");
        // Calling equals on the literal means a missing "from" extra does not throw. Only
        // "ASRFileActivity" finishes this page; every other value starts MainActivity without
        // finishing here.
        if ("ASRFileActivity".equals(from)) {
            finishAndRecord();
        }else {
            MainActivity.start(this, 1, 0, null);
        }
    }

    @Override
    public void outAct(View view) {
        finish();
    }

    @Override
    public void toolbarRightClick(View view) {

    }
}
