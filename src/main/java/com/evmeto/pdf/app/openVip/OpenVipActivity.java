/*
 * Redirects as soon as arguments are parsed: it starts either the login screen or H5Activity,
 * depending on the inherited loginStatus, and then finishes itself. The payment-option handlers
 * keep two pairs of selections mutually exclusive through the openVipBinding views, one pair for
 * the payment icons and one for the order plans.
 */
package com.evmeto.pdf.app.openVip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evmeto.pdf.app.base.activity.BaseActivity;
import com.evmeto.pdf.app.h5.H5Activity;
import com.evmeto.pdf.app.login.LoginActivity;
import com.xunda.pdf.tool.R;

import app.pay.view.PayOptionsView;
import app.ui.binding.PayOrderBindingBase;

public class OpenVipActivity extends BaseActivity implements PayOptionsView {

    public PayOrderBindingBase openVipBinding;
    @Override
    public void outAct(View view) {
        finish();
    }

    @Override
    public void bgClick(View view) {

    }

    @Override
    public void parseArguments(Bundle savedInstanceState) {
        // A loginStatus of 1 sends the user to login; any other value opens H5Activity.
        if(loginStatus == 1){
            startActivity(new Intent(OpenVipActivity.this, LoginActivity.class));
        }else {
            startActivity(new Intent(OpenVipActivity.this, H5Activity.class));
        }
        // finish runs on both branches, so this screen never stays open after parsing.
        finish();
    }

    @Override
    public void initViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_vip;
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void toPayOrder(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void selectAliPay(View view) {
        // Selecting an option that is already selected does nothing; otherwise it is selected and
        // its partner is cleared, so the two are never both selected afterwards.
        if(!openVipBinding.aliPayIcon.isSelected()){
            openVipBinding.aliPayIcon.setSelected(true);
            openVipBinding.wxPayIcon.setSelected(false);
        }
    }

    @Override
    public void selectWxPay(View view) {
        if(!openVipBinding.wxPayIcon.isSelected()){
            openVipBinding.aliPayIcon.setSelected(false);
            openVipBinding.wxPayIcon.setSelected(true);
        }
    }

    @Override
    public void selectYearOrder(View view) {
        // Applies the same pairing rule as the payment icons to the year and zs order layouts.
        if(!openVipBinding.yearOrderLayout.isSelected()){
            openVipBinding.yearOrderLayout.setSelected(true);
            openVipBinding.zsOrderLayout.setSelected(false);
        }
    }

    @Override
    public void selectZsOrder(View view) {
        if(!openVipBinding.zsOrderLayout.isSelected()){
            openVipBinding.yearOrderLayout.setSelected(false);
            openVipBinding.zsOrderLayout.setSelected(true);
        }
    }
}
