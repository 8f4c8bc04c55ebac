/*
 * Contract for the settings screen: view and data setup, a version check that takes the clicked
 * View, and an update dialog.
 */
package app.setting.listener;

import android.view.View;

import app.ui.feature.common.model.AudioBaseView;

public interface SettingView extends AudioBaseView {
    void checkVersion(View view);
    void initData();
    void initView();
    void showUpdateDialog();
}
