package com.evmeto.pdf.app.h5;

import android.app.Activity;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import app.log.CommonUtils;
import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.app.base.activity.BaseActivity;
import com.evmeto.pdf.app.h5.bean.H5PayBean;
import com.evmeto.pdf.app.login.LoginActivity;
import com.evmeto.pdf.app.pay.PaySuccessActivity;
import com.evmeto.pdf.bean.request.BuyVipResquest;
import com.evmeto.pdf.bean.request.FindOrderRequest;
import com.evmeto.pdf.db.dao.UserDao;
import com.evmeto.pdf.db.entity.UserInfor;
import com.evmeto.pdf.dialog.PayConfirmDialog;
import com.evmeto.pdf.dialog.simple.SimpleConfirmDialog;
import com.xunda.pdf.tool.R;

import app.ui.binding.LoadingBinding;
import app.api.ApiUrls;
import app.message.PayMessage;
import app.message.TypeMessage;
import shared.app.core.net.ApiClient;
import app.analytics.EventTracker;
import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;
import core.pdf.app.ui.base.view.BaseView;
import d.f.a.e.web.BuyVipRunnable;
import d.f.a.e.web.CancelAgreementRunnable;
import d.f.a.e.web.CreateOrderCallback;
import d.f.a.e.web.H5ActionCallback;
import d.f.a.e.web.H5ChromeClient;
import d.f.a.e.web.H5PayRunnable;
import d.f.a.e.web.H5RefreshCallback;
import d.f.a.e.web.H5TimeoutChecker;
import d.f.a.e.web.H5WebViewClient;
import d.f.a.e.web.OaidCallback;
import d.f.a.e.web.OrderPayCallback;
import d.f.a.e.web.PrivacyRunnable;
import d.f.a.e.web.RefreshRunnable;
import d.f.a.e.web.UserAgreementRunnable;
import app.log.AppUtils;
import app.log.DateUtils;
import app.main.base.util.device.aidl.IDeviceIdService;
import app.main.base.util.device.oaid.IdSdkHelper;
import app.main.base.util.device.oaid.OaidHelper;
import app.main.base.util.device.oaid.SamsungOaidHelper;
import util.prefs.Prefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.Map;
import java.util.Set;

public class H5Activity extends BaseActivity implements BaseView, AudioBaseView {
    public static void start(Context context, int type) {
        // The simple class name of the calling context becomes the "from" value that is later sent
        // with page open and close events.
        launch(context, type, context.getClass().getSimpleName());
    }

    public static void launch(Context context, int type, String from) {
        // Only types below 1 need a logged-in user; initViews treats 0 and -1 as the payment page.
        // For example launch(ctx, 0, "Main") with no user opens LoginActivity with "Main" and
        // starts no H5Activity, while launch(ctx, 2, "Main") opens feedback even when logged out.
        if (type < 1) {
            if (IApplication.instance.getUserInfor() == null) {//未登录
                LoginActivity.start(context, from);
                return;
            }
        }
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("type", type);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    public WebView webView;
    public LoadingBinding h5Binding;

    public JsInterface jsInterface;

    /**
     * Not read or written by this class's own methods; helper classes reach it through isLoaded
     * and setLoaded.
     */
    public boolean loaded;
    /**
     * Sent as is_coupon 1 or 0 by createPayOrder2 and picks the coupon state in reportPayResult;
     * set from prefs for the payment page and rewritten by setCoupon and getCoupon.
     */
    public boolean couponUsed = false;
    /**
     * Static, so its value is shared by every instance of this activity; while it is true onResume
     * does not look up the stored order again.
     */
    public static boolean hasQueried;
    public String url;
    /**
     * Built once in parseArguments and appended to most page URLs; the logoff page and the two
     * alternate channel pages load without it.
     */
    public String queryParams;
    public int type;

    /**
     * Set by beginOrderQuery just before the timeout checker is posted and handed to helpers
     * through getStartTime.
     */
    public long startTime;
    public String from;
    /**
     * Written by the page through JsInterface.setOrderId or by helpers through setOrderId2; a
     * non-empty value makes onResume query the order again.
     */
    public String orderId;
    /**
     * Passed to PaySuccessActivity when request 10001 returns to onActivityResult.
     */
    public String payId;
    /**
     * Pending file chooser callback stored by helpers through setFilePathCallback;
     * onActivityResult answers it once for request code 1 and then clears it.
     */
    public ValueCallback<Uri[]> filePathCallback;

    /**
     * One checker bound to this activity is reused for every query; beginOrderQuery posts it and
     * onDestroy removes it so it cannot run after the page is gone.
     */
    public Runnable queryOrderRunnable = new H5TimeoutChecker(this);


    @Override
    public void initEvents() {

    }

    @Override
    public void finishAndRecord() {
        // Removing the WebView from this layout first leaves it without a parent, which onDestroy
        // checks before resetting its bridge and clients.
        h5Binding.frameLayout.removeAllViews();
        super.finishAndRecord();
        // Event code 2 pairs with code 1 sent from parseArguments, so each opened page records a
        // matching close.
        EventTracker.getInstance().trackPageEvent(from, type, 2);
    }

    @Override
    public void exitPage() {
        // AppUtils.handleWebBack decides from the type whether the back action stays on the page;
        // when it returns false the page closes, and when true only type 5 changes anything,
        // resetting its title text.
        if (!AppUtils.handleWebBack(type)) {
            h5Binding.frameLayout.removeAllViews();
            finishAndRecord();
        } else {
            switch (type) {
                case 5:
                    h5Binding.includedBinding.titleText.setText("注销账户");
                    break;
            }
        }
    }

    @Override
    public void toolbarRightClick(View v) {

    }

    @Override
    public void outAct(View view) {
        exitPage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cashier;
    }

    @Override
    public void parseArguments(Bundle bundle) {
        // Both the dark font and immersive flags are set before any view is built.
        setStatusBarDarkFont(false);
        setImmersiveEnabled(true);
        from = getIntent().getStringExtra("from");
        // type and queryParams set here are read by initViews to choose the URL, so initViews
        // depends on this having run.
        type = getIntent().getIntExtra("type", 0);
        EventTracker.getInstance().trackPageEvent(from, type, 1);
        // With version code 12, channel "100" and version name "1.2" this yields
        // "?app_id=0001&app_version=12&platform=android&cid=100&version_name=1.2"; values are
        // concatenated without URL encoding.
        queryParams = "?"
                + "app_id=0001"
                + "&app_version="
                + AppUtils.getVersionCode(getApplicationContext())
                + "&platform=android"
                + "&cid="
                + IApplication.getChannel()
                + "&version_name="
                + AppUtils.getVersionName(getApplicationContext());
    }

    @Override
    public void initViews() {
        // Registration lets onEventbus receive PayMessage; onDestroy unregisters, and the two must
        // stay paired.
        EventBus.getDefault().register(this);
        h5Binding = (LoadingBinding) binding;
        h5Binding.setItem(this);
        // Sizes the spacer view to the status bar height because the window is immersive and
        // content would otherwise sit under the status bar.
        ViewGroup.LayoutParams linearParams = h5Binding.includedBinding.statusBarView.getLayoutParams();
        linearParams.height = AppUtils.getStatusBarHeight();
        h5Binding.includedBinding.statusBarView.setLayoutParams(linearParams);
        String title = "";
        boolean isShowToolbar = true;
        boolean isShowBackBtn = true;
        boolean loadingVisibility = false;
        // Types 0, -1 and 6 are full-screen pages with no toolbar or back button; any type not
        // listed leaves url null and the title empty.
        switch (type) {
            case 0:
            case -1:
                isShowToolbar = false;
                isShowBackBtn = false;
                loadingVisibility = true;
                EventTracker.getInstance().trackPaymentPage();
                url = ApiUrls.payUrl + queryParams;
                // The coupon flag for the payment page is read under a key prefixed with
                // CommonUtils.Ik(), the same prefix setCoupon and getCoupon use.
                couponUsed = Prefs.getBoolean(IApplication.instance, CommonUtils.Ik() + "couponUsed");
                title = "开通会员";
                break;
            case 2:
                url = ApiUrls.feedbackUrl + queryParams;
                title = "意见反馈";
                break;
            case 1:
                url = ApiUrls.helpUrl + queryParams;
                title = "帮助中心";
                break;
            case 6:
                isShowToolbar = false;
                isShowBackBtn = false;
                loadingVisibility = true;
                url = ApiUrls.userUrl + queryParams;
                title = "个人中心";
                break;
            case 3:
                String from2 = AppUtils.getUmengChannel();
                Log.d("from2=", from2);
                Log.d("url=", ApiUrls.privacyUrl + queryParams);
                // Channel "6003" gets a different static page with no query string; every other
                // channel gets the shared privacy URL with queryParams.
                if (TextUtils.equals("6003", from2)) {
                    url = ApiUrls.h5Url + "/privacy_hw.html";
                } else {
                    url = ApiUrls.privacyUrl + queryParams;
                }
                title = "隐私协议";
                break;
            case 4:
                String from = AppUtils.getUmengChannel();
                Log.d("from2=", from);
                if (TextUtils.equals("6003", from)) {
                    url = ApiUrls.h5Url + "/terms_hw.html";
                } else {
                    url = ApiUrls.termsUrl + queryParams;
                }
                title = "用户协议";
                break;
            case 5:
                // Unlike the other cases, no queryParams are appended to the logoff page.
                url = ApiUrls.h5Url + "/logoff.html";
                title = "彻底销毁账号";
                break;
        }
        h5Binding.setToolbar(this);
        BaseViewModel viewModel = new BaseViewModel();
        // Back and more icons are always hidden; only title bar visibility and the back button
        // vary with the type.
        viewModel.showBackIcon.set(false);
        viewModel.showMoreIcon.set(false);
        viewModel.titleBarColor.set(R.color.color_DCDDE3);

        viewModel.title.set(title);
        viewModel.showTitleBar.set(isShowToolbar);
        viewModel.showBackButton.set(isShowBackBtn);
        h5Binding.setBean(viewModel);
        // loadingVisibility is true only for the payment and personal center pages, and there it
        // hides the line view under the title bar.
        h5Binding.includedBinding.lineView.setVisibility(loadingVisibility ? View.GONE : View.VISIBLE);

        // The WebView returned by AppUtils may still sit in another parent; a view can have only
        // one parent, so it is removed before addView. Any exception here, including a parent that
        // is not a FrameLayout, is only printed.
        webView = AppUtils.getWebView();
        try {
            ViewParent viewParent = webView.getParent();
            if (viewParent != null) {
                FrameLayout parent = (FrameLayout) viewParent;
                parent.removeView(webView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        h5Binding.frameLayout.addView(webView);
        // setMyWebView must run after the view is attached because it starts loading url.
        setMyWebView();
    }

    private void setMyWebView() {
        // This class never makes the WebView visible again, so that is left to the clients set
        // below.
        webView.setVisibility(View.INVISIBLE);
        jsInterface = new JsInterface();
        // The bridge is added before loadUrl so the first page load can call window.android
        // methods.
        webView.addJavascriptInterface(jsInterface, "android");
        // Both clients receive this activity, so they can reach its state through the static
        // accessors.
        webView.setWebViewClient(new H5WebViewClient(this));
        webView.setWebChromeClient(new H5ChromeClient(this));
        webView.loadUrl(url);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the page with a stored order id and hasQueried false queries the order
        // with flag 1; setOrderId uses flag 3 and a successful PayMessage uses flag 4, which
        // OrderPayCallback receives.
        if (!TextUtils.isEmpty(orderId) && !hasQueried) {
            queryOrder(orderId, 1);
        }

        if(webView != null){
            // The null checks here and in onPause cover resume or pause events that arrive while
            // webView is unset.
            webView.onResume();
        }
    }

    public final void beginOrderQuery() {
        // startTime is recorded before the checker is posted so the checker can measure elapsed
        // time from this moment through getStartTime.
        startTime = System.currentTimeMillis();
        showLoading("正在查询订单信息");
        AppUtils.post(queryOrderRunnable);
    }

    /**
     * 显示确认弹框
     */
    public final void showPayConfirmDialog() {
        // Touching outside does not dismiss the dialog, so the user must pick an option, which
        // H5RefreshCallback handles.
        PayConfirmDialog dialog = new PayConfirmDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setListener(new H5RefreshCallback(this));
        dialog.show();
    }


    public final void showContactDialog() {
        // The hint states that the order query timed out; the confirm button is labeled for
        // contacting support and H5ActionCallback handles the choice.
        SimpleConfirmDialog dialog = new SimpleConfirmDialog(H5Activity.this);
        dialog.setShowCancel(true);
        dialog.setConfirmText("联系客服");
        dialog.setHint("查询超时，如已支付，请联系客服。");
        dialog.setListener(new H5ActionCallback(H5Activity.this));
        dialog.show();
    }


    @Override
    public void onDestroy() {
        // Removing the checker first keeps a queued order check from running against this
        // destroyed activity.
        AppUtils.removeCallbacks(queryOrderRunnable);
        h5Binding.frameLayout.removeAllViews();
        // The WebView is fetched again from AppUtils; after removeAllViews it has no parent unless
        // another instance already attached it, and only then are the "android" bridge and both
        // clients replaced, dropping their references to this activity.
        WebView web = AppUtils.getWebView();
        web.clearHistory();
        if (web.getParent() == null) {
            web.removeJavascriptInterface("android");
            web.setWebViewClient(new WebViewClient());
            web.setWebChromeClient(null);
        }
        try {
            // The static sConfigCallback field of android.webkit.BrowserFrame is set to null by
            // reflection; when the class or field does not exist the exception is only logged and
            // destruction continues.
            Field sConfigCallback = Class.forName("android.webkit.BrowserFrame").getDeclaredField("sConfigCallback");
            if (sConfigCallback != null) {
                sConfigCallback.setAccessible(true);
                sConfigCallback.set(null, null);
            }
        } catch (NoSuchFieldException e) {
            AppUtils.log("ActivityWebView.class::" + e.toString());
        } catch (ClassNotFoundException e) {
            AppUtils.log("ActivityWebView.class::" + e.toString());
        } catch (IllegalAccessException e) {
            AppUtils.log("ActivityWebView.class::" + e.toString());
        }
        // Unregistering before super.onDestroy means no PayMessage reaches this activity once it
        // is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(webView != null){
            webView.onPause();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 10001 opens the success page and closes this one whatever the result code is.
        if (requestCode == 10001) {
            PaySuccessActivity.launch(this, from, payId);
            finishAndRecord();
        } else if (requestCode == 1 && (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED)) {
            if (filePathCallback != null) {
                // parseResult turns the returned intent into a Uri array, or null when nothing was
                // picked; the callback is cleared after the answer so a later result cannot reuse
                // it. Other result codes for request 1 go to super.
                filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                filePathCallback = null;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the toast and the loading UI of
     * the query can run directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(PayMessage event) {
        if (event == null) {
            return;
        }
        AppUtils.log("PayMessage{payType=" + event.payType + ", payResult=" + event.payResult + '}');
        // payResult 1 queries the order last received in orderId with flag 4; any other value only
        // shows the cancel toast.
        if (event.payResult == 1) {
            queryOrder(orderId, 4);
        } else {
            AppUtils.showShortToast("支付取消");
        }
    }

    public final void queryOrder(String orderId, int flag) {
        // Requests here are tagged with TAG, while order creation in requestBuyVip uses the
        // separate tag "H5Pay".
        ApiClient.getInstance().request(ApiUrls.findOrderUrl,
                new FindOrderRequest(orderId),
                new OrderPayCallback(this, flag), TAG);
    }

    public final void saveUserInfo(UserInfor userInfor) {
        // The token of the user currently held by IApplication is copied onto the new record, so a
        // logged-in user must exist here or this call throws.
        userInfor.setToken(IApplication.instance.getUserInfor().getToken());
        UserDao.saveUserInfor(userInfor);
        IApplication.instance.setUserInfor(userInfor);
        // TypeMessage(3) tells other subscribers the user info changed, and the page then closes.
        EventBus.getDefault().post(new TypeMessage(3));
        finishAndRecord();
    }

    public void jumpByScheme(String url, Map<String, String> extraHeaders) {
        try {
            AppUtils.log("doSchemeJump>>" + url);
            if (!TextUtils.isEmpty(url)) {
                // A URL without a scheme gives a null scheme, and the equals call then throws; the
                // outer catch only prints it and nothing loads. For example "tel:123" is not http
                // or https and goes to an ACTION_VIEW intent.
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                if (scheme.equals("http") || scheme.equals("https")) {
                    AppUtils.log("doSchemeJump1>>>loadUrl>>" + url);
                    handleSchemeUrl(url, uri, extraHeaders);
                } else {
                    AppUtils.log("doSchemeJump2>>>loadUrl>>" + url);
                    try {
                        Uri uri_ = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri_);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 处理拦截的URL
     */
    public final void handleSchemeUrl(String url, Uri uri, Map<String, String> extraHeaders) {
        // The Bundle is created only when the URI has at least one query parameter; for a repeated
        // name getQueryParameter returns the first value, and later names overwrite nothing since
        // each name appears once in the set.
        Bundle values = null;
        Set<String> names = uri.getQueryParameterNames();
        for (String name : names) {
            String value = uri.getQueryParameter(name);
            if (values == null) {
                values = new Bundle();
            }
            values.putString(name, value);
        }
        // Only a "scheme" query parameter starting with the tested prefix is opened outside the
        // WebView; every other http or https URL falls through to webView.loadUrl.
        if (values != null && values.containsKey("scheme")) {
            String scheme = values.getString("scheme");
            if (scheme != null && scheme.startsWith("alipays")) { //支付宝
                // getQueryParameter has already decoded the value once; URLDecoder decodes it a
                // second time, turning a doubly encoded value such as "%253A" into ":", and also
                // turns "+" into a space.
                String uri_ = URLDecoder.decode(scheme);
                try {
                    AppUtils.log("loadUrl>>open>>" + url);
                    // URI_INTENT_SCHEME parses intent-style URIs; adding the browsable category
                    // and clearing the component leaves the system to resolve the target from the
                    // data and category instead of a class named in the URI.
                    Intent intent = Intent.parseUri(uri_, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    startActivity(intent);
                } catch (Exception e) {
                    // If parsing or starting the decoded intent fails, the full original URL is
                    // tried as a plain view intent, and the page closes whether or not that
                    // fallback worked.
                    e.printStackTrace();
                    try {
                        Uri uri_2 = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri_2);
                        startActivity(intent);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    finishAndRecord();
                }
                // Returning here keeps the matched URL from also loading inside the WebView.
                return;
            }
        }
        AppUtils.log("loadUrl>>webview加载url>>" + url);
        // extraHeaders are passed on unchanged to the WebView request.
        webView.loadUrl(url, extraHeaders);
    }

    /**
     * WebView calls these methods from its own background thread, not the main thread; methods
     * that touch views post runnables to webView, while fields such as orderId and couponUsed are
     * written directly from that thread.
     */
    public class JsInterface {
        /**
         * Gives the runnables constructed with this bridge a reference to the enclosing activity.
         */
        public final H5Activity activity = H5Activity.this;

        @JavascriptInterface
        public void setCouponId(String code) {
            AppUtils.logError("JsInteration----->setCouponId ");
            // Only the exact string "1" stores true; "0", "" or null store false, under the
            // unprefixed "coupon" key that couponId reads back.
            boolean coupon = TextUtils.equals("1", code);
            Prefs.putBoolean(IApplication.instance, "coupon", coupon);
        }

        @JavascriptInterface
        public int couponId() {
            boolean isCoupon = Prefs.getBoolean(IApplication.instance, "coupon");
            AppUtils.logError("JsInteration----->couponId isCoupon= " + (isCoupon ? 1 : 0));
            // Returns 1 or 0 instead of a boolean, matching what the page receives.
            return isCoupon ? 1 : 0;
        }

        @JavascriptInterface
        public void setCoupon(String code) {
            AppUtils.logError("JsInteration----->setCoupon ");
            // These keys are prefixed with CommonUtils.Ik(), unlike the plain "coupon" key of
            // setCouponId and couponId.
            Prefs.putBoolean(IApplication.instance, CommonUtils.Ik() + "coupon", true);
            String overTime = DateUtils.formatDate(System.currentTimeMillis());
            Prefs.putString(IApplication.instance, CommonUtils.Ik() + "couponOverTime", overTime);
            // A code that is not an integer makes parseInt throw after the first two prefs are
            // already written; the status and couponUsed then stay unchanged.
            int unuse = Integer.parseInt(code);
            Prefs.putInt(IApplication.instance, CommonUtils.Ik() + "couponUseStatue", unuse);
            // For code "1" the stored status is 1 and couponUsed becomes true; for "0" the status
            // is 0 and couponUsed false.
            couponUsed = "1".equals(code);
        }

        @JavascriptInterface
        public void privacyAgreement(String code) {
            // The argument is not read; the runnable is posted so its UI work runs on the
            // WebView's thread rather than the bridge thread. The other agreement methods follow
            // the same pattern.
            webView.post(new PrivacyRunnable(this));
        }

        @JavascriptInterface
        public String getLastCouponValidTime() {
            AppUtils.logError("JsInteration----->getLastCouponValidTime= ");
            // Reports the end of the current day, the date formatted by DateUtils.getYearMonthDay
            // followed by " 23:59:59".
            return DateUtils.getYearMonthDay(System.currentTimeMillis()) + " 23:59:59";
        }

        @JavascriptInterface
        public void logoffAgreement(String code) {
            webView.post(new CancelAgreementRunnable(this));
        }

        @JavascriptInterface
        public void userAgreement(String code) {
            webView.post(new UserAgreementRunnable(this));
        }

        @JavascriptInterface
        public int getCoupon() {
            // The result depends on CommonUtils.Hk() and the stored status: 0 when Hk() is false,
            // 2 when it is true and the status is 1, and 1 when it is true with any other status;
            // for example Hk() true and status 0 returns 1.
            boolean overTime = CommonUtils.Hk();
            int state = Prefs.getInt(IApplication.instance, CommonUtils.Ik() + "couponUseStatue");
            // couponUsed follows the stored status even when Hk() is false and the method returns
            // 0.
            couponUsed = state == 1;
            int isCoupon = 0;
            if (overTime) {
                if (state == 1) {
                    isCoupon = 2;
                } else {
                    isCoupon = 1;
                }
            }
            AppUtils.logError("JsInteration----->getCoupon isCoupon= " + isCoupon);
            return isCoupon;
        }

        @JavascriptInterface
        public void loginInvalidation() {
            // Only logs; the page receives no response and nothing else changes.
            AppUtils.logError("JsInteration----->loginInvalidation  ");
        }

        @JavascriptInterface
        public void finishH5Act() {
            AppUtils.logError("JsInteration----->finishH5Act  ");
            // RefreshRunnable, not a direct finish, runs on the WebView's thread when the page
            // asks to close.
            webView.post(new RefreshRunnable(this));
        }

        @JavascriptInterface
        public String getToken(String code) {
            // Requires a logged-in user or this throws; launch enforces login only for types below
            // 1. The argument is not read.
            String token = IApplication.instance.getUserInfor().getToken();
            AppUtils.logError("JsInteration----->获取token");
            return token;
        }

        @JavascriptInterface
        public void setOrderId(String orderid) {
            AppUtils.logError("JsInteration----->H5回传订单号：" + orderid);
            // The id is stored before the query so onResume and PayMessage can reuse it; the query
            // starts at once with flag 3.
            orderId = orderid;
            queryOrder(orderid, 3);
        }

        @JavascriptInterface
        public void createPayOrder(String json) {
            AppUtils.logError("JsInteration----->json=" + json);
            // The JSON is not parsed here; H5PayRunnable receives it on the WebView's thread.
            webView.post(new H5PayRunnable(this, json));
        }
    }

    public final void reportPayResult(String payType, String payId, boolean isSucceed, long money, String payTags) {
        // The raw values are logged and tracked before payType is renamed below.
        AppUtils.log("payType=" + payType + "  payId=" + payId + " isSucceed=" + isSucceed + " money=" + money + " payTags=" + payTags);
        EventTracker.getInstance().trackPayResult(payId, payType, money, payTags, isSucceed);
        // couponUsed true gives "getAndUse"; otherwise Hk() false gives "noGet" and Hk() true
        // gives "getNoUse".
        String state = couponUsed ? "getAndUse" : !CommonUtils.Hk() ? "noGet" : "getNoUse";
        EventTracker.getInstance().trackCouponStatus(state);
        // The test is a substring match, so any payType containing either tested text is renamed
        // and every other value passes unchanged; a null payType throws here after both tracking
        // calls.
        if (payType.contains("wechat_pay")) {
            payType = "weixin";
        } else if (payType.contains("ali_pay")) {
            payType = "alipay";
        }
        Prefs.reportPayResult(payType, payId, isSucceed, "pay", money, payTags);
    }

    public static void createPayOrder2(H5Activity activity, H5PayBean bean) {
        // Static and given the activity explicitly; the loading message stays until other code
        // dismisses it.
        activity.showLoading("创建订单中");
        BuyVipResquest request = new BuyVipResquest(bean.getVipType(), bean.getPayType(), bean.getVip_id());
        request.setIs_coupon(activity.couponUsed ? 1 : 0);
        // A null channel sends cid 0; a channel that is not an integer throws before any id lookup
        // or request.
        request.setCid(Integer.parseInt(IApplication.getChannel() == null ? "0" : IApplication.getChannel()));
        request.setPlan_id(Prefs.getInt(IApplication.instance, "channelPlanId"));
        // A one-element array gives OaidCallback and BuyVipRunnable the same mutable slot for the
        // device id.
        final String[] oaid = {null};
        OaidHelper oaidHelper = new OaidHelper(new OaidCallback(activity, oaid));
        Context ctx = IApplication.instance;
        String ret = null;
        Log.e("getManufacturer", "getManufacturer===> " + oaidHelper.getManufacturer());
        // The manufacturer is uppercased and compared against each branch in order, and only the
        // first match runs; some branches ask oaidHelper, some report through the callback
        // themselves and the rest fill ret directly.
        if ("ASUS".equals(oaidHelper.getManufacturer().toUpperCase())) {
            oaidHelper.requestOaid(ctx);
        } else if ("HUAWEI".equals(oaidHelper.getManufacturer().toUpperCase())) {
            oaidHelper.requestOaid(ctx);
        } else if ("LENOVO".equals(oaidHelper.getManufacturer().toUpperCase())) {
            IdSdkHelper idSdkHelper = new IdSdkHelper(ctx);
            // This helper gets the same callback instance that the other branches report to.
            idSdkHelper.fetchOaid(oaidHelper.callback);
        } else if ("MOTOLORA".equals(oaidHelper.getManufacturer().toUpperCase())) {
            IdSdkHelper idSdkHelper = new IdSdkHelper(ctx);
            idSdkHelper.fetchOaid(oaidHelper.callback);
        } else if ("MEIZU".equals(oaidHelper.getManufacturer().toUpperCase())) {
            OaidHelper.Callback callback = oaidHelper.callback;
            try {
                // The package lookup result is not used; if it throws, the exception is printed
                // and the provider query is still attempted.
                ctx.getPackageManager().getPackageInfo("com.meizu.flyme.openidsdk", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Uri URI = Uri.parse("content://com.meizu.flyme.openidsdk/");
            try {
                String value = null;
                // The id is passed as a selection argument; a column's value is read only when its
                // index is above 0, and the code and expired values are read and discarded.
                Cursor cs = ctx.getContentResolver().query(URI, null, null, new String[]{"oaid"}, null);
                if (cs != null && !cs.isClosed()) {
                    cs.moveToFirst();
                    int columnIndex = cs.getColumnIndex("value");
                    if (columnIndex > 0) {
                        value = cs.getString(columnIndex);
                    }
                    int columnIndex2 = cs.getColumnIndex("code");
                    if (columnIndex2 > 0) {
                        cs.getInt(columnIndex2);
                    }
                    int columnIndex3 = cs.getColumnIndex("expired");
                    if (columnIndex3 > 0) {
                        cs.getLong(columnIndex3);
                    }
                }
                if (callback != null) {
                    ((OaidCallback)callback).setOaid(value);
                }
                cs.close();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else if ("NUBIA".equals(oaidHelper.getManufacturer().toUpperCase())) {
            Uri URI = Uri.parse("content://cn.nubia.identity/identity");
            try {
                ContentProviderClient provider;
                // Both branches make the same call, so the SDK check has no effect on how the
                // client is acquired.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    provider = ctx.getContentResolver().acquireContentProviderClient(URI);
                } else {
                    provider = ctx.getContentResolver().acquireContentProviderClient(URI);
                }
                Bundle bundle = null;
                bundle = provider.call("getOAID", null, null);
                // close is used from API 24 and release on earlier versions, each ending the
                // provider client.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    provider.close();
                } else {
                    provider.release();
                }
                int code = bundle.getInt("code", -1);
                // Only code 0 yields an id in ret; any other code, or -1 when the key is absent,
                // leaves ret null.
                if (code == 0) {
                    ret = bundle.getString("id");
                } else {
                    bundle.getString("message");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("OPPO".equals(oaidHelper.getManufacturer().toUpperCase())) {
            oaidHelper.requestOaid(ctx);
        } else if ("SAMSUNG".equals(oaidHelper.getManufacturer().toUpperCase())) {
            SamsungOaidHelper samsungOaidHelper = new SamsungOaidHelper(ctx);
            OaidHelper.Callback callback = oaidHelper.callback;
            try {
                // The package lookup result is not used; a failure is printed and binding is still
                // tried.
                samsungOaidHelper.mContext.getPackageManager().getPackageInfo("com.samsung.android.deviceidservice", 0);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            Intent intent = new Intent();
            intent.setClassName("com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService");
            if (samsungOaidHelper.mContext.bindService(intent, samsungOaidHelper.connection, Context.BIND_AUTO_CREATE)) {
                try {
                    // take() blocks the calling thread until the service connection puts a binder
                    // into the queue.
                    IBinder iBinder = samsungOaidHelper.queue.take();
                    IDeviceIdService.Proxy proxy = new IDeviceIdService.Proxy(iBinder);
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    String value = null;
                    try {
                        // Transaction 1 is sent with the interface token; readException rethrows a
                        // remote error, which the catch prints.
                        data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                        proxy.remote.transact(1, data, reply, 0);
                        reply.readException();
                        value = reply.readString();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    } finally {
                        // The finally block recycles both parcels and reports value to the
                        // callback even when the call failed, in which case value is null.
                        reply.recycle();
                        data.recycle();
                        if (callback != null) {
                            ((OaidCallback)callback).setOaid(value);
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        } else if ("VIVO".equals(oaidHelper.getManufacturer().toUpperCase())) {
            Uri URI = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
            Cursor cs = ctx.getContentResolver().query(URI, null, null, null, null);
            if (cs != null) {
                // Only the first row is read; the "value" column index is used as is.
                if (cs.moveToNext()) {
                    int columnIndex = cs.getColumnIndex("value");
                    ret = cs.getString(columnIndex);
                }
                cs.close();
            }
        } else if ("XIAOMI".equals(oaidHelper.getManufacturer().toUpperCase())) {
            Class cls = null;
            Object obj = null;
            Method getUDID;
            Method getOAID;
            Method getAAID;
            Method getVAID;
            try {
                // When the class cannot be loaded cls stays null, every getMethod call then throws
                // and its method is set to null, and no id is read.
                cls = Class.forName("com.android.id.impl.IdProviderImpl");
                obj = cls.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                getUDID = cls.getMethod("getDefaultUDID", Context.class);
            } catch (Exception e) {
                getUDID = null;
                e.printStackTrace();
            }
            try {
                getOAID = cls.getMethod("getOAID", Context.class);
            } catch (Exception e) {
                getOAID = null;
                e.printStackTrace();
            }
            try {
                getVAID = cls.getMethod("getVAID", Context.class);
            } catch (Exception e) {
                getVAID = null;
                e.printStackTrace();
            }
            try {
                getAAID = cls.getMethod("getAAID", Context.class);
            } catch (Exception e) {
                getAAID = null;
                e.printStackTrace();
            }
            // Only getOAID is invoked; the other three methods are looked up and not used.
            if (obj != null && getOAID != null) {
                try {
                    ret = (String) getOAID.invoke(obj, ctx);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if ("BLACKSHARK".equals(oaidHelper.getManufacturer().toUpperCase())) {
            Class cls = null;
            Object obj = null;
            Method getUDID;
            Method getOAID;
            Method getAAID;
            Method getVAID;
            try {
                cls = Class.forName("com.android.id.impl.IdProviderImpl");
                obj = cls.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                getUDID = cls.getMethod("getDefaultUDID", Context.class);
            } catch (Exception e) {
                getUDID = null;
                e.printStackTrace();
            }
            try {
                getOAID = cls.getMethod("getOAID", Context.class);
            } catch (Exception e) {
                getOAID = null;
                e.printStackTrace();
            }
            try {
                getVAID = cls.getMethod("getVAID", Context.class);
            } catch (Exception e) {
                getVAID = null;
                e.printStackTrace();
            }
            try {
                getAAID = cls.getMethod("getAAID", Context.class);
            } catch (Exception e) {
                getAAID = null;
                e.printStackTrace();
            }
            if (obj != null && getOAID != null) {
                try {
                    ret = (String) getOAID.invoke(obj, ctx);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if ("ONEPLUS".equals(oaidHelper.getManufacturer().toUpperCase())) {
            oaidHelper.requestOaid(ctx);
        } else if ("ZTE".equals(oaidHelper.getManufacturer().toUpperCase())) {
            oaidHelper.requestOaid(ctx);
        } else if ("FERRMEOS".equals(oaidHelper.getManufacturer().toUpperCase()) || oaidHelper.isFerrmeOs()) {
            oaidHelper.requestOaid(ctx);
        } else if ("SSUI".equals(oaidHelper.getManufacturer().toUpperCase()) || oaidHelper.isSsuiDevice()) {
            oaidHelper.requestOaid(ctx);
        }
        // ret is passed to the callback whatever its value, including null when no branch set it.
        if (oaidHelper.callback != null) {
            ((OaidCallback)oaidHelper.callback).setOaid(ret);
        }
        // The order is not sent here; BuyVipRunnable is posted 500 ms later with the request and
        // the shared oaid slot.
        AppUtils.postDelayed(new BuyVipRunnable(activity, request, oaid), 500L);
    }

    public final void requestBuyVip(BuyVipResquest request) {
        // CreateOrderCallback receives this activity to handle the created order; the request is
        // tagged "H5Pay".
        ApiClient.getInstance().request(ApiUrls.buyVipUrl,
                request, new CreateOrderCallback(this), "H5Pay");
    }

    // 以下静态方法供外部回调类读取或修改本页面的状态
    public static LoadingBinding getBinding(H5Activity activity) {
        // These static methods read or change fields and call methods of the given activity for
        // helper classes that hold only an H5Activity reference.
        return activity.h5Binding;
    }

    public static WebView getWebView(H5Activity activity) {
        return activity.webView;
    }

    public static String getQueryParams(H5Activity activity) {
        return activity.queryParams;
    }

    public static int getType(H5Activity activity) {
        return activity.type;
    }

    public static long getStartTime(H5Activity activity) {
        return activity.startTime;
    }

    public static String getOrderId(H5Activity activity) {
        return activity.orderId;
    }

    public static void setOrderId2(H5Activity activity, String orderId) {
        // Unlike JsInterface.setOrderId, this only stores the id and starts no query.
        activity.orderId = orderId;
    }

    public static boolean isLoaded(H5Activity activity) {
        return activity.loaded;
    }

    public static void setLoaded(H5Activity activity, boolean loaded) {
        activity.loaded = loaded;
    }

    public static boolean isCouponUsed(H5Activity activity) {
        return activity.couponUsed;
    }

    public static void setFilePathCallback(H5Activity activity, ValueCallback<Uri[]> filePathCallback) {
        // The stored callback is answered in onActivityResult when request code 1 returns.
        activity.filePathCallback = filePathCallback;
    }

    public static Runnable getQueryOrderRunnable(H5Activity activity) {
        return activity.queryOrderRunnable;
    }

    public static void callRequestBuyVip(H5Activity activity, BuyVipResquest request) {
        // Each of these forwarders passes its arguments unchanged to the matching instance method.
        activity.requestBuyVip(request);
    }

    public static void callBeginOrderQuery(H5Activity activity) {
        activity.beginOrderQuery();
    }

    public static void callQueryOrder(H5Activity activity, String orderId, int flag) {
        activity.queryOrder(orderId, flag);
    }

    public static void callShowContactDialog(H5Activity activity) {
        activity.showContactDialog();
    }

    public static void callShowPayConfirmDialog(H5Activity activity) {
        activity.showPayConfirmDialog();
    }

    public static void callReportPayResult(H5Activity activity, String payType, String payId, boolean isSucceed, long money, String payTags) {
        activity.reportPayResult(payType, payId, isSucceed, money, payTags);
    }

    public static void callSaveUserInfo(H5Activity activity, UserInfor userInfor) {
        // saveUserInfo also posts TypeMessage(3) and closes the page, so the activity finishes
        // after this call.
        activity.saveUserInfo(userInfor);
    }
}
