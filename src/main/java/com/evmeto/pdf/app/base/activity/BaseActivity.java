/*
 * Base Android activity that runs a fixed onCreate sequence: it reloads the cached user and
 * derives loginStatus, passes the intent extras to parseArguments, styles the status bar, sets and
 * binds the layout from getLayoutId, calls initViews then initEvents, and registers a
 * network-state receiver. The login and VIP checks read the user held by IApplication and open the
 * login or H5 page when a check fails. When loginRequired is set and no user is present on resume,
 * hookClickListeners prepares reflective access to a view's click listener. injectClickListeners
 * walks a view tree and wraps each selected listener with clickInjector.
 */
package com.evmeto.pdf.app.base.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AbsListView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.app.h5.H5Activity;
import com.evmeto.pdf.app.login.LoginActivity;
import com.evmeto.pdf.common.NetMonitorBroadcast;
import com.evmeto.pdf.db.dao.UserDao;
import com.evmeto.pdf.db.entity.UserInfor;
import com.evmeto.pdf.dialog.LoadingDialog;
import com.evmeto.pdf.dialog.simple.SimpleConfirmDialog;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import app.databinding.ClickListenerWrappers;
import app.analytics.EventTracker;
import app.pdf.main.widget.dialog.ResultCallback;
import app.base.listener.LayoutListener;
import app.base.listener.LoginGuard;
import app.log.AppUtils;
import app.log.NetworkUtils;
import app.api.VipManager;
import com.gyf.immersionbar.ImmersionBar;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public abstract class BaseActivity extends RxAppCompatActivity implements NetMonitorBroadcast.NetworkStateListener {
    /**
     * Holds the binding for the first child of the content frame, set in onCreate; it stays null
     * until then, and onDestroy reads it.
     */
    public ViewDataBinding binding;
    // Subclasses read the same binding as dataBinding or viewDataBinding.
    public ViewDataBinding dataBinding, viewDataBinding;
    /**
     * Created lazily by initStatusBar and reused on later calls.
     */
    public ImmersionBar statusBar;
    /**
     * Read only once, in onCreate, so it must be changed before super.onCreate runs for it to have
     * any effect.
     */
    public boolean immersiveEnabled = true;
    public final String TAG;
    public LoadingDialog loadingDialog;
    /**
     * Read by initStatusBar, so it also has to be set before super.onCreate.
     */
    public boolean statusBarDarkFont = true;
    public boolean loginRequired = false;
    /**
     * Set by refreshUserInfo: 1 when there is no user, otherwise the VIP level plus 2, so level 0
     * gives 2 and level 1 gives 3.
     */
    public int loginStatus;

    public int getLoginStatus() {
        return loginStatus;
    }

    public void setStatusBarDarkFont(boolean dark) {
        this.statusBarDarkFont = dark;
    }

    public void setImmersiveEnabled(boolean enable) {
        this.immersiveEnabled = enable;
    }

    public NetMonitorBroadcast netMonitor;
    /**
     * Set only after registerReceiver succeeds at the end of onCreate; onDestroy unregisters only
     * when it is true.
     */
    public boolean receiverRegistered = false;

    /**
     * 退出本页面，精确的页面生命周期
     */
    public void exitPage() {
        // The back key routes here through onKeyDown, so overriding this method changes what back
        // does.
        finishAndRecord();
    }

    /**
     * Each WrappedClickListener created by injectClickListener gets this instance.
     */
    public ClickListenerWrappers clickInjector = new LoginGuard(this);

    public BaseActivity() {
        // Uses the runtime subclass name, so log lines name the concrete page.
        TAG = getClass().getSimpleName();
    }

    /**
     * 对指定页面的View注入点击拦截
     */
    public static void injectClickListenersFor(BaseActivity activity, View view, int depth) {
        activity.injectClickListeners(view, depth);
    }

    /**
     * 释放页面资源
     */
    public void releaseAct() {
        Log.d(TAG, "releaseAct");
    }

    public final void refreshUserInfo(){
        // Reloads the user from storage and stores it in the application, then reads it back from
        // the application to compute loginStatus.
        UserInfor userInfor = UserDao.getUserInfor();
        IApplication.instance.setUserInfor(userInfor);
        if(IApplication.instance.getUserInfor() != null) {
            loginStatus = IApplication.instance.getUserInfor().getVip_level() + 2;
        } else {
            loginStatus = 1;
        }

    }

    /**
     * 用户是否为VIP
     *
     * @return true是VIP
     */
    public boolean isVip() {
        UserInfor userInfo = IApplication.instance.getUserInfor();
        return (userInfo != null && userInfo.getVip_level() > 0);
    }

    /**
     * 检查登录或VIP
     *
     * @param isH5 是否会打开H5
     * @return true已登录且可继续使用
     */
    public boolean checkLoginForH5(boolean isH5) {
        return checkLoginAndVip(true, isH5, "h5");
    }

    /**
     * 检查登录和VIP，未通过时跳转对应页面
     *
     * @return true已登录且为VIP
     */
    public boolean requireLogin() {
        return checkLoginAndVip(true, false, null);
    }

    /**
     * 检查是否VIP
     *
     * @param isH5 是否会打开H5
     * @return true为VIP或已使用H5次数
     */
    public boolean checkVipQuota(boolean isH5) {
        boolean isVip = true;
        // Assumes a user is present. At a level other than 0 it returns true without touching the
        // quota; at level 0 with isH5 and quota left it uses one H5 turn and returns true; any
        // other level-0 case returns false.
        int vip = IApplication.instance.getUserInfor().getVip_level();
        if (vip == 0) {
            if (isH5 && VipManager.getInstance().hasVipTimesLeft()) {// H5登录检查次数
                VipManager.getInstance().reportVipUsed();
            } else {
                isVip = false;
            }
        }

        return isVip;
    }

    /**
     * 使状态栏字体变成黑色（AndroidM+可用）
     *
     * @param dark true使状态栏字体、图标变成黑色
     */
    public void setLightStatusBar(boolean dark) {
        // The light-status-bar flag exists only from API 23, so older versions leave the bar
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            if (decorView == null) {
                return;
            }
            // A read-modify-write that sets or clears only this one bit and keeps every other
            // system UI flag.
            int ui = decorView.getSystemUiVisibility();
            if (dark) {
                ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(ui);
        }
    }

    /**
     * 设置页面强制登录
     */
    public void setLoginRequired(boolean required) {
        loginRequired = required;
    }

    /**
     * 检查登录、H5用户、未登录VIP
     *
     * @param showLogin 是否检查VIP
     * @param isH5      是否会打开H5
     * @param source    界面来源
     * @return true已登录且可继续使用
     */
    public boolean checkLoginAndVip(boolean showLogin, boolean isH5, String source) {
        boolean login = true;
        UserInfor userInfor = IApplication.instance.getUserInfor();
        // loginStatus is only as current as the last refreshUserInfo call, so either a missing
        // user or a stale status of 1 sends the user to login.
        if (userInfor == null || loginStatus == 1) {
            LoginActivity.launch(this, source);
            login = false;
        } else if (showLogin && userInfor.getVip_level() == 0) {
            if (!isH5 || !VipManager.getInstance().hasVipTimesLeft()) {
                H5Activity.launch(this, 0, source);
                login = false;
            } else {
                VipManager.getInstance().reportVipUsed();
            }
        }
        return login;
    }


    public void openActivity(Class<?> activityClass) {
        Intent intent = new Intent(this, activityClass);
        startActivity(intent);
    }

    public void openActivityWithExtras(Class<?> activityClass, Bundle extras) {
        Intent intent = new Intent();
        intent.setClass(this, activityClass);
        // Null extras are allowed and simply leave the intent without extras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void finishAndRecord() {
        // Page events are recorded with code 2 on exit and code 1 in onCreate.
        finish();
        //统计页面生命周期
        EventTracker.getInstance().recordPage(this.getClass().getSimpleName(), 2);
    }

    public void showLoading(String hint) {
        // One dialog is created per activity and reused; the hint is updated even when the dialog
        // is already showing.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setHintText(hint);
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void showProgress(String hint) {
        showLoading(hint);
    }

    public void showToast(String message) {
        AppUtils.showShortToast(message);
    }

    /**
     * Asks for the storage permissions; the callback gets onResult when they are granted, onCancel otherwise.
     */
    public void requestMultiPermissions(final ResultCallback callback) {
        XXPermissions.with(this)
                .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // When only some permissions are granted, this branch calls nothing, so
                        // the callback gets onResult only when all of them are granted.
                        if (isAll) {
                            callback.onResult(null);
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        callback.onCancel(null);
                    }
                });
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public static String EXIT_APP_ACTION = "EXIT_APP";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before parseArguments and the initialisation hooks, so loginStatus is ready for
        // them.
        refreshUserInfo();
        Log.d(TAG, "BaseActivity-->onCreate()");
        // getExtras can return null when the intent has no extras, so parseArguments must accept
        // null.
        parseArguments(getIntent().getExtras());

        if (immersiveEnabled) {
            initStatusBar();
        }

        // setContentView inflates the layout into the content frame, and the frame's first child
        // is that layout's root, which is then bound. initViews and initEvents run after binding
        // is set, so they can use it.
        int layoutId = getLayoutId();
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        setContentView(layoutId);
        binding = DataBindingUtil.bind(((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0), defaultComponent);
        dataBinding = viewDataBinding = binding;
        initViews();
        initEvents();

        //统计页面生命周期
        EventTracker.getInstance().recordPage(this.getClass().getSimpleName(), 1);
        // The receiver watches Wi-Fi state, network state and connectivity changes and reports
        // back through onNetworkChanged.
        netMonitor = new NetMonitorBroadcast(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netMonitor, intentFilter);
        receiverRegistered = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart()  loginStauts=" + loginStatus);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Refreshing on every resume picks up a login that finished on another page.
        refreshUserInfo();
        // 如果用户未登录，且页面限制登录，则每次进入都需要校验
        if (loginRequired && IApplication.instance.getUserInfor() == null) {
            // hookClickListeners returns at once after its first run, so repeated resumes do not
            // register more layout listeners.
            hookClickListeners();
        }
        Log.d(TAG, "onResume()");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Log.d(TAG, "onRestart()");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        Log.d(TAG, "onPause()," + "当前是否结束生命周期" + isFinishing());
        // Resources are released only when the page is really closing, not on an ordinary pause.
        if (isFinishing()) {
            releaseAct();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop()");
    }

    @Override
    public void onDestroy() {
        // Unregisters each non-null field observer of the binding before the activity is torn
        // down.
        for (ViewDataBinding.WeakListener pr : binding.mLocalFieldObservers) {
            if (pr != null) {
                pr.unregister();
            }
        }
        // Clears any keep-screen-on flag that setKeepScreenOn added.
        clearKeepScreenOn();
        super.onDestroy();
        Log.d(TAG, "onDestroy()");
        if (receiverRegistered) {
            unregisterReceiver(netMonitor);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The back press is consumed here and goes to exitPage, so the default back handling does
        // not run.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            exitPage();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initEvents();

    public abstract void parseArguments(Bundle bundle);


    @Override
    public void onNetworkChanged(boolean isConnected) {
        // When connected, the toast appears only if the network type is 2; a disconnection always
        // shows it.
        int networkState = NetworkUtils.getNetworkType(this);
        if (isConnected) {
            if (networkState == 2) {
                NetMonitorBroadcast.showToast(this, "当前网络不可用，请查看网络后重试");
            }
        } else {
            NetMonitorBroadcast.showToast(this, "当前网络不可用，请查看网络后重试");
        }
    }

    /**
     * 保持屏幕常亮
     */
    public void setKeepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void clearKeepScreenOn() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 非WIFI环境下执行网络传输前的确认。
     *
     * @param listener 确认后执行的回调
     */
    public void confirmMobileDataTransfer(ResultCallback listener) {
        // The wifiWait preference defaults to true. The dialog appears only when it is on and the
        // network type is not 1; otherwise the callback runs at once with null.
        Boolean wifiWait = (Boolean) AppUtils.getPreference(IApplication.instance, "wifiWait", true);
        if (wifiWait && NetworkUtils.getNetworkType(this) != 1) {//非wifi环境
            SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
            dialog.setHint("当前未连接WIFI网络，是否执行大文件网络传输？");
            dialog.setShowCancel(false);
            dialog.setCancelText("暂不执行");
            dialog.setConfirmText("立即执行");
            dialog.setListener(listener);
            dialog.show();
        } else {
            listener.onResult(null);//直接执行回调
        }
    }

    /**
     * Empty hook that subclasses may override.
     */
    public void onUserStateChanged(boolean isVip) {

    }

    /**
     * 初始化状态栏。可设置文字颜色，背景等。
     */
    public void initStatusBar() {
        if (statusBar == null) {
            statusBar = ImmersionBar.with(this);
        }
        ImmersionBar bar = statusBar;
        bar.statusBarDarkFont(statusBarDarkFont, 0.2f);
        // Keeps the layout out of full screen and makes the status bar transparent; init then
        // applies these settings.
        bar.fullScreen(false).transparentStatusBar();
        statusBar.init();
    }

    public boolean listenersHooked = false;
    public Method getListenerInfoMethod;
    public Field onClickListenerField;

    /**
     * 对某些需要登录的操作，进行拦截，使用户登录。
     * 如果某个条件下不需要登录，请设置setLoginRequired(false)。
     */
    public void hookClickListeners() {
        // Runs once per activity; the reflective handles are cached in the fields below.
        if (listenersHooked) {
            return;
        }

        // 注册页面元素布局监听器
        View view = binding.mRoot;
        ViewTreeObserver observer = view.getViewTreeObserver();
        // A global layout listener is registered on the binding's root view.
        LayoutListener listener = new LayoutListener(this, view);
        observer.addOnGlobalLayoutListener(listener);

        // getListenerInfo is not public, so it is looked up by name and made accessible. On
        // failure the error is logged and the field stays null; the resulting exception in
        // injectClickListener is then caught and logged.
        if (getListenerInfoMethod == null) {
            try {
                Class viewClz = Class.forName("android.view.View");
                if (viewClz != null) {
                    getListenerInfoMethod = viewClz.getDeclaredMethod("getListenerInfo");
                    if (getListenerInfoMethod != null) {
                        // this which makes Android ignore any access checks for the method
                        // when invoking it at runtime.
                        getListenerInfoMethod.setAccessible(true);
                    }
                }
            } catch (Exception e) {
                AppUtils.logError("类反射方法异常" + e);
            }
        }


        if (onClickListenerField == null) {
            try {
                Class listenerInfoClz = Class.forName("android.view.View$ListenerInfo");
                if (listenerInfoClz != null) {
                    // mOnClickListener inside View's ListenerInfo holds the view's click listener,
                    // and it is read and replaced through this field.
                    onClickListenerField = listenerInfoClz.getDeclaredField("mOnClickListener");
                    if (onClickListenerField != null) {
                        onClickListenerField.setAccessible(true);
                    }
                }
            } catch (Exception e) {
                AppUtils.logError("类反射字段异常" + e);
            }
        }
        // Set even if the reflection failed, so the lookup is not retried.
        listenersHooked = true;
    }

    public final void injectClickListeners(View view, int depth) {
        // Views that are not visible, and their whole subtrees, are skipped.
        if (view.getVisibility() != View.VISIBLE) {//只管显示的View
            return;
        }

        boolean ignoreClickable = false;
        if (depth == 1) {
            // 第一层的子view，无需判断isClickable
            ignoreClickable = true;
        }

        if (view instanceof ViewGroup) {
            // A zero depth stays 0 through plain groups. Example: a RecyclerView reached at depth
            // 0 is not wrapped itself, but its children start at depth 1, so each item root is
            // wrapped whether clickable or not; an item that is a group raises depth to 2 for its
            // own children, which then must be clickable.
            boolean mayChangeDepth = (depth > 0);
            ViewGroup vg = ((ViewGroup) view);
            if ((vg instanceof AbsListView || vg instanceof RecyclerView) && !mayChangeDepth) {
                // 列表的子项从第一层开始注入
                depth = 1;
            } else {
                injectClickListener(view, depth, ignoreClickable);
                if (mayChangeDepth) {
                    depth++;
                }
            }
            for (int i = 0, c = vg.getChildCount(); i < c; i++) {
                View child = vg.getChildAt(i);
                injectClickListeners(child, depth);
            }
        } else {
            injectClickListener(view, depth, ignoreClickable);
        }
    }

    public final void injectClickListener(View view, int depth, boolean ignoreClickable) {
        boolean needInject = ignoreClickable || view.isClickable();
        // At depth 0, a tag stored under the view's own id marks a view that was already wrapped,
        // so it is wrapped only once.
        if (needInject && depth == 0 && view.getTag(view.getId()) != null) {
            // 最底层的View只拦截一次
            needInject = false;
        }

        if (needInject) {
            try {
                // Reads the view's ListenerInfo, then its click listener. Views with no listener
                // are left unchanged, and already-wrapped listeners are skipped, so walking the
                // same tree again does not wrap them twice.
                Object listenerInfo = getListenerInfoMethod.invoke(view);
                OnClickListener listener = listenerInfo == null ? null : (OnClickListener) onClickListenerField.get(listenerInfo);
                if (listener != null) {
                    if (listener instanceof ClickListenerWrappers.WrappedClickListener) {
                        // 已拦截过
                    } else {
                        // The wrapper keeps the original listener together with clickInjector and
                        // replaces it inside ListenerInfo.
                        ClickListenerWrappers.WrappedClickListener wrappedClickListener = new ClickListenerWrappers.WrappedClickListener(listener, clickInjector);
                        onClickListenerField.set(listenerInfo, wrappedClickListener);
                        view.setTag(view.getId(), depth);
                    }
                }
            } catch (Exception e) {
                AppUtils.logError("注入异常" + e);
            }
        }

    }

}
