package com.evmeto.pdf.app.importExternalAudio;

import android.os.Bundle;
import android.os.Environment;

import com.evmeto.pdf.ui.FileSelectorLayout;
import com.xunda.pdf.tool.R;

import app.convert.callback.DefaultSelectorCallback;

/**
 * The general file selector: browses from the external storage root and hands the chosen paths
 * back by broadcast, by activity result, or both, as the "send_broadcast" and "set_result"
 * extras ask (by default only as the result).
 */
public class DefaultSelectorActivity extends BasePermissionActivity {

    public FileSelectorLayout fileSelectorLayout;
    public boolean sendBroadcast;
    public boolean setResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sendBroadcast = getIntent().getBooleanExtra("send_broadcast", false);
        setResult = getIntent().getBooleanExtra("set_result", true);
        setContentView(R.layout.activity_select_file);
        fileSelectorLayout = (FileSelectorLayout) findViewById(R.id.file_select_layout);
    }

    @Override
    public void onPermissionsReady() {
        fileSelectorLayout.setOnFileSelectListener(new DefaultSelectorCallback(this));
        fileSelectorLayout.setDefaultFile(Environment.getExternalStorageDirectory().getAbsolutePath());
        fileSelectorLayout.setup();
    }

    // 以下静态方法供外部回调类读取本页面的状态
    public static boolean shouldSendBroadcast(DefaultSelectorActivity activity) {
        return activity.sendBroadcast;
    }

    public static boolean shouldSetResult(DefaultSelectorActivity activity) {
        return activity.setResult;
    }
}
