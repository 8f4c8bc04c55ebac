/*
 * A base activity that asks for storage read and write permissions on each resume and on each call
 * to requestPermissions. It uses one lazily created PermissionRequester, reset each time with this
 * activity's permissions, request code and callback. Only permissions not yet granted go to the
 * system dialog; if none are missing, the helper is told at once that access is granted. System
 * results come back through onRequestPermissionsResult to the same helper. A flag skips the resume
 * that follows the system dialog, so returning from it does not start a new request.
 */
package com.evmeto.pdf.app.importExternalAudio;

import android.Manifest;
import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import androidx.core.app.ActivityCompat;

import app.log.PermissionRequester;
import app.convert.callback.BasePermissionHelper;

import java.util.ArrayList;

/**
 * 权限申请Activity
 */
public abstract class BasePermissionActivity extends AppCompatActivity {
    public PermissionRequester permissionHelper;
    /**
     * 要申请的权限
     */
    public String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * requestCode
     */
    public int requestCode = 1000;
    /**
     * 回调
     */
    public PermissionRequester.Callback permissionCallback = new BasePermissionHelper(this);

    private boolean awaitingPermissionDialog;

    public abstract void onPermissionsReady();

    public void onPermissionGranted() {
    }

    public void onPermissionDenied() {
    }

    public void requestPermissions() {
        // Created on first use and reused afterwards, so onRequestPermissionsResult reaches the
        // helper that made the request.
        permissionHelper = null == permissionHelper ? new PermissionRequester(this) : permissionHelper;
        PermissionRequester helper = permissionHelper;
        // The settings are copied on every call, so a subclass that changes permissions or
        // requestCode before calling gets those values.
        helper.listener = permissionCallback;
        helper.permissions = this.permissions;
        helper.requestCode = requestCode;
        // When no runtime check is needed, access is reported as granted without checking each
        // permission.
        if (!PermissionRequester.needsRuntimePermission()) {
            helper.notifyGranted();
        } else {
            String[] permissions = helper.permissions;
            if (permissions == null) {
                helper.notifyResult(new ArrayList<>());
            } else {
                Activity activity = helper.activity;
                String[] missing;
                // 收集尚未授予的权限
                if (activity != null && permissions.length != 0) {
                    ArrayList<String> list = new ArrayList<>(1);
                    for (String permission : permissions) {
                        // 0 is PackageManager.PERMISSION_GRANTED, so only permissions not yet
                        // granted are collected.
                        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, permission) != 0) {
                            list.add(permission);
                        }
                    }
                    missing = list.toArray(new String[list.size()]);
                } else {
                    // A null activity or an empty permission array counts as nothing missing,
                    // which leads to the granted path.
                    missing = new String[0];
                }
                if (missing.length > 0) {
                    // Set before the dialog opens, because the dialog pauses this activity and the
                    // next onResume must not request again.
                    awaitingPermissionDialog = true;
                    ActivityCompat.requestPermissions(helper.activity, missing, helper.requestCode);
                } else {
                    helper.notifyGranted();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes, or results arriving before any request was made, are
        // ignored.
        if (requestCode == this.requestCode && null != permissionHelper) {
            permissionHelper.onRequestPermissionsResult(permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume except the return from the system permission dialog.
        if (awaitingPermissionDialog) {
            awaitingPermissionDialog = false;
            return;
        }
        requestPermissions();
    }
}
