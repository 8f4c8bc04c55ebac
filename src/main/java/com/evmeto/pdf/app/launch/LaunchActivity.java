/*
 * Holds the launch steps. initViews starts the X5 web engine setup, and initEvents asks for write
 * access to external storage. The two static helpers take the activity as an argument so that
 * outside callback classes can move the flow on. startPrivacyCheck hands off to startNextPage
 * directly once the first launch is over, and otherwise shows the dialog whose callback carries
 * on.
 */
package com.evmeto.pdf.app.launch;

import android.os.Bundle;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.app.base.activity.BaseActivity;
import com.evmeto.pdf.dialog.PrivacyDialog;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.tencent.smtt.sdk.QbSdk;
import com.xunda.pdf.tool.R;

import app.guide.DelayedMainJump;
import app.guide.LaunchDialogCallback;
import app.guide.PermissionCallback;
import app.guide.WebSdkInitCallback;
import app.log.AppUtils;

/**
 * Launcher: storage permission, then privacy consent on the first launch, then the guide on the
 * first run or MainActivity after a short delay.
 */
public class LaunchActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    public void initViews() {
        QbSdk.initX5Environment(getApplicationContext(), new WebSdkInitCallback(this));
    }

    @Override
    public void initEvents() {
        XXPermissions.with(this)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .request(new PermissionCallback(this));
    }

    @Override
    public void parseArguments(Bundle bundle) {
    }

    public static void startPrivacyCheck(LaunchActivity activity) {
        // The Boolean cast unboxes the stored preference, and true is passed as the default for a
        // missing key.
        if ((Boolean) AppUtils.getPreference(IApplication.instance, "firstLaunch", true)) {
            new PrivacyDialog(activity, new LaunchDialogCallback(activity)).show();
        } else {
            startNextPage(activity);
        }
    }

    public static void startNextPage(LaunchActivity activity) {
        if ((Boolean) AppUtils.getPreference(IApplication.instance, "firstGuidance", true)) {
            // The launcher is finished right after, so Back from the guide does not come back
            // here.
            activity.openActivity(GuidanceActivity.class);
            activity.finish();
        } else {
            // The pause is 1000 ms before DelayedMainJump runs, and this activity stays open until
            // then.
            AppUtils.postDelayed(new DelayedMainJump(activity), 1000);
        }
    }
}
