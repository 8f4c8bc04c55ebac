/*
 * Shows a static about screen. initViews fills in the app name and a version label, binds this
 * activity as presenter along with a toolbar view model, and sizes the toolbar to the status bar
 * height. The two player callbacks each open H5Activity with a different code, and the back action
 * finishes the screen.
 */
package com.evmeto.pdf.app.staticAct;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.app.base.activity.BaseActivity;
import com.evmeto.pdf.app.h5.H5Activity;
import com.xunda.pdf.tool.R;

import app.ui.binding.BaseDataBinding;
import app.player.PlayerView;
import app.ui.feature.common.model.BaseViewModel;
import app.log.AppUtils;
import app.text.StringUtils;

public class AboutActivity extends BaseActivity implements PlayerView {

    @Override
    public void initViews() {
        // The cast holds only if the base class inflated a BaseDataBinding for this layout; any
        // other binding type throws ClassCastException.
        BaseDataBinding dataBinding = (BaseDataBinding) binding;
        dataBinding.tvLabel1.setText(AppUtils.getString(R.string.app_name));
        // The label is the fixed prefix followed by the version name, which is read through the
        // application instance rather than this activity.
        dataBinding.tvLabel4.setText(StringUtils.createBuilder("版本号:").append(AppUtils.getVersionName(IApplication.instance)).toString());
        dataBinding.setPresenter(this);
        BaseViewModel viewModel = new BaseViewModel();
        viewModel.title.set("关于我们");
        viewModel.showRightButton.set(false);
        viewModel.showDivider.set(false);
        viewModel.backgroundColor.set(com.xunda.pdf.tool.R.color.color_DCDDE3);
        dataBinding.setViewModel(viewModel);
        // The toolbar height is replaced outright by the status bar height, and the params are set
        // back so the view lays out again.
        ViewGroup.LayoutParams layoutParams = dataBinding.toolbarBinding.toolbar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight();
        dataBinding.toolbarBinding.toolbar.setLayoutParams(layoutParams);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void parseArguments(Bundle bundle) {

    }

    @Override
    public void onPlayStart() {
        // Passes code 3, while onPlayStop passes 4, so the two callbacks open H5Activity with
        // different codes.
        H5Activity.start(this, 3);

    }

    @Override
    public void onPlayStop() {
        H5Activity.start(this, 4);
    }

    @Override
    public int getLayoutId() {
        return com.xunda.pdf.tool.R.layout.activity_about;
    }

    @Override
    public void outAct(View view) {
        finish();
    }

    @Override
    public void toolbarRightClick(View view) {

    }
}
