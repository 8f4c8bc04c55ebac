/*
 * Hosts the app's main tab screen, with one tab for each MainTab constant inside a fragment tab
 * host. initViews builds the tabs, creates the audio folders, and registers this activity with
 * EventBus and a coupon broadcast receiver; onDestroy releases them. start and startWithAudio
 * relaunch the existing instance, so onNewIntent handles exit requests, shortcut bundles, tab
 * switching and the crop prompt shown after an audio join. Chat support is built lazily in
 * startChatAndPermission, and activity results are forwarded to it. finishAndRecord only exits
 * when called twice within two seconds.
 */
package com.evmeto.pdf.app.main;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.app.base.activity.BaseActivity;
import com.evmeto.pdf.app.h5.H5Activity;
import com.evmeto.pdf.app.main.entry.MainTab;
import com.evmeto.pdf.app.pay.CouponBroadcast;
import com.evmeto.pdf.db.entity.UserInfor;
import com.evmeto.pdf.dialog.simple.SimpleConfirmDialog;
import com.service.moor.launch.PermissionActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.xunda.pdf.tool.R;

import app.api.VipManager;
import d.f.a.e.main.AlbeTiaCallback;
import d.f.a.e.main.MainTabChangeListener;
import d.f.a.e.main.ShortcutRunnable;
import app.filelist.MeFragment;
import app.translate.TranslateManager;
import app.common.DeviceUtils;
import app.ui.binding.AbstractTabHostBinding;
import app.ffmpeg.FfmpegManager;
import app.share.ShareHelper;
import app.analytics.EventTracker;
import app.log.AppUtils;
import app.audio.MediaUtils;
import app.message.TypeMessage;
import modules.chat.support.config.ChatConfig;
import modules.chat.support.launch.ChatStartHelper;
import com.tencent.tauth.Tencent;
import wechat.pay.PayManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;

import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    /**
     * Stays null until startChatAndPermission runs; onActivityResult and onDestroy only touch it
     * when it is non-null.
     */
    public ChatStartHelper chatHelper;
    public AbstractTabHostBinding binding;
    /**
     * Registered in initViews and unregistered in onDestroy; the two calls must stay paired.
     */
    public CouponBroadcast couponReceiver;

    /**
     * start as main
     */
    public static void start(Context context, int type, int index, String picResult) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("index", index);
        // "from" holds the caller's simple class name only when the caller is a BaseActivity;
        // onNewIntent compares it with "AudioJoinActivity", and "tag" is added only for a
        // non-empty picResult.
        if (context instanceof BaseActivity)
            intent.putExtra("from", ((BaseActivity) context).getClass().getSimpleName());
        if (!TextUtils.isEmpty(picResult)) intent.putExtra("tag", picResult);
        // CLEAR_TOP together with SINGLE_TOP reuses a running MainActivity, clears the activities
        // above it and delivers this intent to onNewIntent instead of creating a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * start as main, passing an audio entity
     */
    public static void startWithAudio(Context context, int type, int index, String audioEntity) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("index", index);
        if (context instanceof BaseActivity)
            intent.putExtra("from", ((BaseActivity) context).getClass().getSimpleName());
        // Unlike start, the string goes under "audioEntity", not "tag", so it never triggers the
        // crop prompt in onNewIntent.
        if (!TextUtils.isEmpty(audioEntity)) intent.putExtra("audioEntity", audioEntity);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        // Must be balanced by the unregister call in onDestroy; until then onEventbus receives
        // TypeMessage events on the main thread.
        EventBus.getDefault().register(this);
        binding = (AbstractTabHostBinding) dataBinding;
        // Gives the tabContent view the status-bar height.
        ViewGroup.LayoutParams top = binding.tabContent.getLayoutParams();
        top.height = AppUtils.getStatusBarHeight();
        binding.tabContent.setLayoutParams(top);
        // setup must run before any addTab call; tab fragments are placed into
        // R.id.tabost_content.
        binding.tabhost.setup(getApplicationContext(), getSupportFragmentManager(), R.id.tabost_content);
        binding.tabhost.getTabWidget().setDividerDrawable(null);
        // Tabs are added in enum declaration order, so tab index 0, 1 and 2 are RECORD, FILE and
        // ME; the "index" extra in onNewIntent relies on this order.
        for (MainTab tab : MainTab.values()) {
            // The localized tab name is the tab tag and is also passed to the fragment under
            // "key".
            TabHost.TabSpec tabSpec = binding.tabhost.newTabSpec(getString(tab.getResName()));
            View view;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_main_tab, null);
            } else {
                view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_main_tab, null);
            }
            TextView textView = (TextView) view.findViewById(R.id.tv_tab_tx);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_tab_icon);
            imageView.setImageDrawable(AppUtils.getDrawable(tab.getResIcon()));
            textView.setText(getString(tab.getResName()));
            tabSpec.setIndicator(view);

            Bundle bundle = new Bundle();
            bundle.putString("key", getString(tab.getResName()));
            // Only the class of the fragment stored in MainTab is used here; the tab host creates
            // the shown fragment from that class, with the bundle as its arguments.
            binding.tabhost.addTab(tabSpec, tab.getFragment().getClass(), bundle);
        }

        // mkdir creates only the last folder of each path, so the parent folder must already
        // exist.
        File pcmDir = new File(MediaUtils.getPcmDir());
        if (!pcmDir.exists()) {
            pcmDir.mkdir();
        }
        File pcmDirTemp = new File(MediaUtils.getTempAudioDir());
        if (!pcmDirTemp.exists()) {
            pcmDirTemp.mkdir();
        }

        // Called only so that these singletons are created now, at startup.
        FfmpegManager.getInstance();
        TranslateManager.getInstance();
        long l1 = System.currentTimeMillis();

        couponReceiver = new CouponBroadcast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("LoginBroadCast");
        // The receiver gets only broadcasts whose action is "LoginBroadCast".
        registerReceiver(couponReceiver, filter);
        EventTracker.getInstance().init();
    }

    @Override
    public void initEvents() {
        // Tab changes are handed to MainTabChangeListener, which receives this activity.
        binding.tabhost.setOnTabChangedListener(new MainTabChangeListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for the codes 10103, 10104 and 11103 go to the fragment stored in MainTab.ME
        // before the superclass sees them; every result is then also offered to chatHelper when it
        // exists.
        if (requestCode == 10103 || requestCode == 10104 || requestCode == 11103)
            ((MeFragment) MainTab.ME.getFragment()).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (chatHelper != null)
            chatHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Undoes the setup: leaves EventBus, drops the receiver, releases the share API and the
        // payment API's app registration, and removes chatHelper's reference to this activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(couponReceiver);
        Tencent shareApi = ShareHelper.getInstance().shareApi;
        if (shareApi != null) {
            shareApi.release();
        }
        IWXAPI wxapi = PayManager.getInstance().wxApi;
        if (wxapi != null) {
            wxapi.unregisterApp();
        }
        if (chatHelper != null) {
            chatHelper.activity = null;
        }
    }

    /**
     * Time of the last unconfirmed exit attempt; 0 means none yet.
     */
    public long lastBackPressTime = 0L;

    @Override
    public void finishAndRecord() {

        // Example: a first call at time T differs from 0 by far more than 2000 ms, so it stores T
        // and shows a toast; a call at T+1500 finishes the app; a call at T+2500 would toast again
        // and start a new window.
        if ((System.currentTimeMillis() - lastBackPressTime) < 2000) {
            super.finishAndRecord();
            return;
        }
        lastBackPressTime = System.currentTimeMillis();
        AppUtils.showShortToast("再次点击退出应用");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An exit request calls super.finishAndRecord directly, so it skips the double-press
        // check.
        if (intent.getBooleanExtra(EXIT_APP_ACTION, false)) {
            super.finishAndRecord();
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            String target = extras.getString("target");
            int shortcutType = extras.getInt("shortcutType", 0);
            // Intents with a target or a shortcut type return early without setIntent, so
            // getIntent still returns the previous intent.
            if (!TextUtils.isEmpty(target) || shortcutType != 0) {
                parseArguments(extras);
                return;
            }
        }
        setIntent(intent);
        // Type 1 selects the tab at "index"; PreviewActivity sends type 1 with index 1 to open the
        // FILE tab.
        if (getIntent().getIntExtra("type", 0) == 1) {
            int index = getIntent().getIntExtra("index", 0);
            binding.tabhost.setCurrentTab(index);
        }

        String activity = getIntent().getStringExtra("from");
        String path = getIntent().getStringExtra("tag");
        String audioEntityString = getIntent().getStringExtra("audioEntity");
        // The crop prompt appears only when the caller was AudioJoinActivity and a non-empty path
        // came in "tag".
        if (TextUtils.equals("AudioJoinActivity", activity) && !TextUtils.isEmpty(path)) {

            // The dialog is built once and reused; later calls only swap in the new path with
            // setObject, and AlbeTiaCallback handles its buttons.
            if (confirmDialog == null) {
                confirmDialog = new SimpleConfirmDialog(this);
                confirmDialog.setCancelOnTouchOutside(false);
                confirmDialog.setListener(new AlbeTiaCallback(this));
                confirmDialog.setHint("文件已保存至文件库，您可以在文件库查看,是否立即裁剪");
            }
            confirmDialog.setObject(path);
            confirmDialog.show();
        }

    }

    public SimpleConfirmDialog confirmDialog;

    @Override
    public void parseArguments(Bundle bundle) {
        // Runs the login requirement and the state and immersive setup, then posts
        // ShortcutRunnable with the bundle after a 200 ms delay.
        requireLogin();
        onUserStateChanged(true);
        setImmersiveEnabled(true);
        if (bundle != null)
            AppUtils.postDelayed(new ShortcutRunnable(this, bundle), 200);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(TypeMessage message) {
        if (message != null) {
            switch (message.type) {
                // Type 8 opens H5Activity with 0, but only for users who are not VIP; every other
                // type is ignored.
                case 8:
                    if (!isVip())
                        H5Activity.start(this, 0);
                    break;
            }
        }
    }

    public void startChatAndPermission() {
        // The device id is the default chat user id and is replaced by the user number when user
        // info exists.
        String uid = DeviceUtils.getDeviceId();
        UserInfor userInfor = IApplication.instance.getUserInfor();
        if (userInfor != null) {
            uid = userInfor.getUser_no();
        }
        // The helper is built once, with chat config disabled; later calls reuse it but set its
        // activity again, undoing the null set in onDestroy.
        if (chatHelper == null) {
            ChatConfig config = new ChatConfig();
            config.enabled = false;
            ChatStartHelper.Options options = new ChatStartHelper.Options();
            options.accessId = "YOUR_ACCESS_ID";
            options.userName = uid;
            options.userId = uid;
            options.config = config;
            chatHelper = new ChatStartHelper(options, null);
        }
        chatHelper.activity = this;
        ChatStartHelper.APPLICATION_ID = getPackageName();

        // Request code 201; the result reaches onActivityResult, which forwards it to chatHelper.
        startActivityForResult(new Intent(this, PermissionActivity.class), 201);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes sure the share and pay singletons exist on each resume, because onDestroy reads
        // their API fields; version info is also requested on every resume.
        ShareHelper.getInstance();
        PayManager.getInstance();
        VipManager.getInstance().requestVersionInfo();
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 on, each resume installs a VM policy built with no detections, which
            // replaces any VM policy set before.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
    }

    public void hideTabWidget() {
        // GONE also removes the tab bar from the layout; showTabWidget restores it.
        binding.tabhost.getTabWidget().setVisibility(View.GONE);
    }

    public void showTabWidget() {
        binding.tabhost.getTabWidget().setVisibility(View.VISIBLE);
    }
}
