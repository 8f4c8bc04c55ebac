/*
 * Runs the purchase page and follows an order from payment to confirmation. initViews registers
 * with EventBus, attaches a PayStateViewModel to the binding, shows the loading state and sends
 * two tagged requests: "plan" for plan info and "payButton" for button config. Their listeners act
 * on the page through the static accessors at the bottom. Once setOrderNo has stored an order
 * number, the order is looked up at findOrderUrl when a PayMessage reports success, or when the
 * page resumes while the static isOrderQueried flag is false. Request code 10001 in
 * onActivityResult passes from and resultJson to PaySuccessActivity and closes the page.
 */
package com.evmeto.pdf.app.pay;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.app.base.activity.BaseActivity;
import com.evmeto.pdf.app.main.MainActivity;
import com.evmeto.pdf.bean.request.FindOrderRequest;
import com.evmeto.pdf.dialog.PayConfirmDialog;
import com.evmeto.pdf.dialog.simple.SimpleConfirmDialog;
import com.xunda.pdf.tool.R;

import app.pay.model.PayStateViewModel;
import app.pay2.BuyActivityHolder;
import app.pay2.BuyRefreshListener;
import app.pay2.BuyScrollListener;
import app.pay2.HomeNavCallback;
import app.pay2.PayBackRequestListener;
import app.pay2.PayButtonRequestListener;
import app.pay2.PayTimeoutTask;
import app.pay2.PlanRequestListener;
import app.pay2.RetryPayCallback;
import app.log.AppUtils;
import app.log.DateUtils;
import app.api.ApiUrls;
import app.ui.binding.ListPageBaseBinding;
import app.ui.binding.PayBinding;
import app.message.PayMessage;
import app.common.DeviceUtils;
import app.analytics.EventTracker;
import shared.app.core.net.ApiClient;
import util.prefs.Prefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class BuyActivity extends BaseActivity implements View.OnClickListener {

    public long startTime;
    public String orderNo;
    public String from;
    public String resultJson;
    public long queryStartTime;
    public ListPageBaseBinding buyBinding;
    public int type;
    /**
     * These static defaults are shared by every instance, and applyCachedPrices overwrites them
     * with cached values, so later pages start from the last prices applied.
     */
    public static int monthPrice = 119;
    public static int foreverPrice = 149;
    /**
     * Because the flag is static, one instance setting it affects the onResume check in every
     * other instance.
     */
    public static boolean isOrderQueried = false;
    public boolean isWaiting = false;
    public Runnable queryRunnable = new PayTimeoutTask(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10001 is handled; other results get just the base-class handling
        // above.
        if (requestCode == 10001) {
            PaySuccessActivity.launch(this, from, resultJson);
            finishAndRecord();
        }
    }

    @Override
    public void parseArguments(Bundle state) {
        from = getIntent().getStringExtra("from");
        type = getIntent().getIntExtra("type", 0);
        setLightStatusBar(true);
        setImmersiveEnabled(true);
        setStatusBarDarkFont(false);
    }

    @Override
    public void initViews() {
        // This registration is paired with unregister in onDestroy; without it onEventbus receives
        // no PayMessage.
        EventBus.getDefault().register(this);
        buyBinding = (ListPageBaseBinding) binding;
        PayStateViewModel model = new PayStateViewModel();
        ((PayBinding) buyBinding)
                .listPresenter = model;
        buyBinding.scrollview.setVisibility(View.GONE);
        buyBinding.mShadowLayout.setVisibility(View.GONE);
        buyBinding.recyclerview1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        buyBinding.recyclerview1.setNestedScrollingEnabled(false);
        buyBinding.swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        buyBinding.viewDivider.setAlpha(0f);
        buyBinding.scrollview.setOnScrollChangeListener(new BuyScrollListener(this));
        buyBinding.swipeRefreshLayout.setProgressViewOffset(true, 0, 300);
        // The refresh indicator moves between offsets 0 and 300, and a pull of 200 triggers
        // BuyRefreshListener; refreshing is switched on before any data arrives.
        buyBinding.swipeRefreshLayout.setDistanceToTriggerSync(200);
        buyBinding.swipeRefreshLayout.setRefreshing(true);
        buyBinding.swipeRefreshLayout.setOnRefreshListener(new BuyRefreshListener(this));
        Typeface typeface = Typeface.createFromAsset(getAssets(), "DIN-Black.otf");
        showLoadingDialog();

        String TAG_CLASS = MainActivity.class.getSimpleName();
        BuyActivityHolder holder = new BuyActivityHolder(this);

        Map<String, String> parameter = new HashMap<>();
        String dvid = DeviceUtils.getDeviceId();
        parameter.put("channel", IApplication.getChannel());
        parameter.put("version_no", AppUtils.getVersionName(IApplication.instance));
        parameter.put("device_no", dvid);
        // The plan info request carries the channel, app version name and device id and is tagged
        // "plan"; the holder wraps this activity for PlanRequestListener.
        ApiClient.getInstance().request(ApiUrls.planInfoUrl, parameter,
                new PlanRequestListener(holder),  "plan");

        // The pay-button config request goes out right after the plan request, without waiting for
        // its answer.
        loadPayConfig();
    }

    @Override
    public void onClick(View v) {
        // Only the iv_dismiss view is handled; clicks on other views are ignored.
        if(v.getId() == R.id.iv_dismiss){
            exitPage();
        }
    }

    public final void startOrderQuery() {
        // The start time is recorded for getQueryStartTime before the runnable is posted.
        queryStartTime = System.currentTimeMillis();
        showLoadingText("正在查询订单信息");
        AppUtils.post(queryRunnable);
    }

    public final void showPayConfirmDialog() {
        PayConfirmDialog dialog = new PayConfirmDialog(this);
        // Touching outside does not dismiss the dialog, so the user has to respond through the
        // buttons, whose events go to RetryPayCallback.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setListener(new RetryPayCallback(this));
        dialog.show();
    }

    public final void showContactDialog() {
        SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
        dialog.setShowCancel(true);
        dialog.setConfirmText("联系客服");
        dialog.setHint("查询超时，如已支付，请联系客服。");
        dialog.setListener(new HomeNavCallback(this));

    }

    @Override
    public void onDestroy() {
        long duration = System.currentTimeMillis() - startTime;
        String durationStr = DateUtils.formatDuration(duration);
        // Unregistering before super.onDestroy stops EventBus from delivering to a destroyed page.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initEvents() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy;
    }



    /**
     * Delivery is on the main thread, so the handler can show a toast or start a query directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(PayMessage message) {
        if (message == null) return;
        // A payResult of 1 starts an order lookup with type 4; any other value only shows a toast
        // and leaves orderNo untouched.
        if (message.payResult == 1) {
            //支付成功
            queryOrder(orderNo, 4);
        } else {
            //支付失败或取消
            AppUtils.showShortToast("支付取消");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming with a stored order number while isOrderQueried is false queries with type 1,
        // so PayBackRequestListener can tell this caller (type 1) from a PayMessage (type 4).
        if (!TextUtils.isEmpty(orderNo)) {
            if (!isOrderQueried) {
                queryOrder(orderNo, 1);
            }
        }
    }

    public final void queryOrder(String out_trade_no, int type) {
        FindOrderRequest request = new FindOrderRequest(out_trade_no);

        // The response goes to a PayBackRequestListener carrying the caller's type, and the
        // request is tagged with the inherited TAG.
        ApiClient.getInstance().request(ApiUrls.findOrderUrl, request,
                new PayBackRequestListener(this, type),  TAG);

    }

    public void loadPayConfig() {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("cid", IApplication.getChannel());
        ApiClient.getInstance().request(ApiUrls.payButtonInfoUrl, parameter, new PayButtonRequestListener(this), "payButton");
    }

    public final void applyCachedPrices() {
        int m = Prefs.getInt(IApplication.instance, "monthPrice");
        int f = Prefs.getInt(IApplication.instance, "foreverPrice");
        String coupon = Prefs.getString(IApplication.instance, "couponPrice");
        // A missing or empty coupon string becomes "0" so parseInt below gets a number; a
        // non-numeric stored value still makes parseInt throw NumberFormatException.
        if(TextUtils.isEmpty(coupon)){
            coupon = "0";
        }
        // A cached 0 falls back to the current static value. For example, a cached month of 0 and
        // forever of 99 on first run give month 119 and forever 99, which then become the new
        // statics.
        if (f == 0) f = foreverPrice;
        if (m == 0) m = monthPrice;
        foreverPrice = f;
        monthPrice = m;
        int c = Integer.parseInt(coupon);
        buyBinding.listPresenter.foreverPrice.set(f);
        buyBinding.listPresenter.monthPrice.set(m);
    }
    public final void reportPayResult(String type, String orderNo, boolean payResult, long amount, String errMsg) {
        // The time elapsed since startTime is formatted and sent to the tracker together with the
        // result.
        long d = System.currentTimeMillis() - startTime;
        String duration = DateUtils.formatDuration(d);
        EventTracker.getInstance().trackPayResult(orderNo, type, amount, errMsg, payResult, duration);
        // The "wechat_pay" check comes first, so "wechat_pay_app" maps to "weixin" and
        // "ali_pay_h5" to "alipay", while any other type string passes through unchanged; a null
        // type throws on contains.
        String typeName = type.contains("wechat_pay") ? "weixin" : type.contains("ali_pay") ? "alipay" : type;
        Prefs.reportEvent(typeName, orderNo, payResult,
                "pay", amount, errMsg);
    }

    public interface PayStateListener {

    }

    public void showLoadingDialog() {
        showLoading();
    }

    public void showLoadingText(String hint) {
        showLoading(hint);
    }

    // 以下静态方法供外部回调类读取或修改本页面的状态
    public static ListPageBaseBinding getBinding(BuyActivity activity) {
        return activity.buyBinding;
    }

    public static int getType(BuyActivity activity) {
        return activity.type;
    }

    public static String getOrderNo(BuyActivity activity) {
        return activity.orderNo;
    }

    public static void setOrderNo(BuyActivity activity, String orderNo) {
        activity.orderNo = orderNo;
    }

    public static long getQueryStartTime(BuyActivity activity) {
        return activity.queryStartTime;
    }

    public static Runnable getQueryRunnable(BuyActivity activity) {
        return activity.queryRunnable;
    }

    public static boolean isWaiting(BuyActivity activity) {
        return activity.isWaiting;
    }

    public static void triggerClose(BuyActivity activity) {
        activity.exitPage();
    }

    public static void triggerContactDialog(BuyActivity activity) {
        activity.showContactDialog();
    }

    public static void triggerPayDialog(BuyActivity activity) {
        activity.showPayConfirmDialog();
    }

    public static void triggerOrderQuery(BuyActivity activity) {
        activity.startOrderQuery();
    }

    public static void triggerQueryOrder(BuyActivity activity, String orderNo, int type) {
        activity.queryOrder(orderNo, type);
    }

    public static void triggerPriceLoad(BuyActivity activity) {
        activity.applyCachedPrices();
    }

    public static void triggerReportPay(BuyActivity activity, String type, String orderNo, boolean payResult, long amount, String errMsg) {
        activity.reportPayResult(type, orderNo, payResult, amount, errMsg);
    }
}
