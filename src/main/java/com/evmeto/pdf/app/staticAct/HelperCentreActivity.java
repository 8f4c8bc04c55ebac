/*
 * Shows the static help centre screen: initViews binds this activity as presenter of the help
 * layout, and the back action finishes it.
 */
package com.evmeto.pdf.app.staticAct;

import android.os.Bundle;
import android.view.View;

import com.evmeto.pdf.app.base.activity.BaseActivity;
import com.xunda.pdf.tool.R;

import app.ui.binding.HelpCentreBinding;
import core.pdf.app.ui.base.view.BaseView;

/**
 * 帮助中心
 */

public class HelperCentreActivity extends BaseActivity implements BaseView {

    @Override
    public void initViews() {
        // The cast assumes the base class inflated a HelpCentreBinding for this layout.
        HelpCentreBinding dataBinding = (HelpCentreBinding) binding;
        dataBinding.setPresenter(this);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void parseArguments(Bundle bundle) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_helper_centre;
    }

    @Override
    public void outAct(View view) {
        finish();
    }
}
