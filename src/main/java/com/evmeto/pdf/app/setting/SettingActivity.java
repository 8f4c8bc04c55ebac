/*
 * Settings screen. initViews binds this activity and a new SettingViewModel to the layout, filling
 * the model from stored preferences. checkVersion, outAct and showUpdateDialog are the SettingView
 * callbacks that receive the clicked view. The cached version JSON decides whether checkVersion
 * opens the update dialog or only shows a toast. The two switches start from saved booleans and
 * pass later changes to their listeners. binding and version are set in initViews, so checkVersion
 * returns early if it runs before that.
 */
package com.evmeto.pdf.app.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.log.CommonUtils;
import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.app.base.activity.BaseActivity;
import com.evmeto.pdf.app.h5.H5Activity;
import com.evmeto.pdf.bean.AppVersion;
import com.evmeto.pdf.dialog.AppVersionDialog;
import com.evmeto.pdf.dialog.simple.SimpleConfirmDialog;
import com.xunda.pdf.tool.R;

import app.setting.listener.WifiWaitListener;
import app.setting.listener.CacheClearTask;
import app.setting.listener.LogoutCallback;
import app.setting.listener.SettingView;
import app.setting.listener.SettingViewModel;
import app.setting.listener.PushNotificationListener;
import app.ui.binding.SettingsBindingBase;
import app.thread.ExecutorPools;
import app.log.AppUtils;
import app.audio.MediaUtils;

public class SettingActivity extends BaseActivity implements SettingView {

    /**
     * Decoded from the cached version JSON in initViews; stays null when the preference is empty
     * or the decode returns null.
     */
    public AppVersion version;
    public SettingsBindingBase binding;
    /**
     * Created by the first checkVersion call that finds an update, then reused for later calls.
     */
    public AppVersionDialog versionDialog;

    @Override
    public void initView() {
        SimpleConfirmDialog exitDlg = new SimpleConfirmDialog(this);
        exitDlg.setHint("退出登录");
        exitDlg.setShowCancel(false);
        exitDlg.setListener(new LogoutCallback(this));
        exitDlg.show();
    }

    @Override
    public void initData() {
        H5Activity.start(this,5);
    }

    @Override
    public void initViews() {
        binding = (SettingsBindingBase) dataBinding;
        binding.setViewModel(this);
        SettingViewModel model = new SettingViewModel();
        model.getAppVersion().set("当前版本：" + AppUtils.getVersionName(IApplication.instance));
        // The empty default skips decoding, so updateAvailable is not set here when nothing was
        // cached.
        String versionInfor = (String) AppUtils.getPreference(IApplication.instance, "appVersionInfor", "");
        if (!TextUtils.isEmpty(versionInfor)) {
            version = CommonUtils.fromJson(versionInfor, AppVersion.class);
            if (version != null) {
                // An update is offered only when the installed code is strictly lower: installed
                // 12 against cached 13 gives true, while 13 against 13 gives false.
                model.updateAvailable.set(AppUtils.getVersionCode(IApplication.instance) < version.getVersion_code());
            }
        }
        model.updateNotes.set(MediaUtils.getCacheDir());
        model.title.set("设置");
        model.showBackButton.set(false);
        model.showRightButton.set(false);
        binding.setSettingsModel(model);
        // Makes the status bar placeholder as tall as the system status bar.
        ViewGroup.LayoutParams params = binding.includedBinding.statusBar.getLayoutParams();
        params.height = AppUtils.getStatusBarHeight();
        binding.includedBinding.statusBar.setLayoutParams(params);

        // Both switches default to on when their preference was never stored. The listeners are
        // attached after setChecked, so the initial value is not reported to them.
        boolean pushNotification = (boolean) AppUtils.getPreference(IApplication.instance, "pushNotification", true);
        binding.swBigWait.setChecked(pushNotification);
        binding.swBigWait.setOnCheckedChangeListener(new PushNotificationListener(this));
        boolean wifiWait = (boolean) AppUtils.getPreference(IApplication.instance, "wifiWait", true);
        binding.swPush.setChecked(wifiWait);
        binding.swPush.setOnCheckedChangeListener(new WifiWaitListener(this));

        // A loginStatus of 1 hides the container and the switch button; any other value shows
        // them.
        if (loginStatus == 1) {
            binding.clContainer.setVisibility(View.GONE);
            binding.btnSwitch.setVisibility(View.GONE);
        }else{
            binding.clContainer.setVisibility(View.VISIBLE);
            binding.btnSwitch.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void parseArguments(Bundle bundle) {
        onUserStateChanged(true);
        setImmersiveEnabled(true);
    }

    @Override
    public void checkVersion(View view) {
        if (binding == null) {
            return;
        }
        // Reads the flag that initViews computed instead of comparing versions again.
        boolean updateAvailable = binding.settingsModel.updateAvailable.get();
        if (!updateAvailable) {
            AppUtils.showCustomToast("已是最新版本");
            return;
        }
        if (versionDialog == null) {
            versionDialog = new AppVersionDialog(this);
        }
        versionDialog.show();
    }

    @Override
    public void outAct(View view) {
        finish();
    }

    @Override
    public void showUpdateDialog() {
        // The loading indicator is shown before the task is queued on the pool keyed by
        // singlePoolNameKey, so clearing does not run on the calling thread.
        showLoading("正在清理...");
        ExecutorPools.getPool(ExecutorPools.singlePoolNameKey).execute(new CacheClearTask(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void toolbarRightClick(View view) {

    }
}
