/*
 * Shows one material text with its category label, both read from the launching intent's content
 * and contentType extras. The confirm button's CloseResultListener receives this activity, and the
 * back action finishes through finishAndRecord.
 */
package com.evmeto.pdf.app.txToSpeech;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.evmeto.pdf.app.base.activity.BaseActivity;
import com.xunda.pdf.tool.R;

import app.ui.binding.ConfirmDialogBinding;
import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;
import app.material.CloseResultListener;
import app.audio.cut.LoadingHolder;
import app.log.AppUtils;

/**
 * 文案
 */

public class TxMaterialDetailActivity extends BaseActivity implements AudioBaseView, View.OnClickListener {

    public ConfirmDialogBinding pageBinding;

    @Override
    public void initViews() {
        // The cast assumes the base class inflated a ConfirmDialogBinding for this layout.
        pageBinding = (ConfirmDialogBinding) binding;
        pageBinding.setPresenter(new LoadingHolder());
        pageBinding.setItem(this);
        BaseViewModel viewModel = new BaseViewModel();
        viewModel.title.set("文案详情");
        pageBinding.setBean(viewModel);
        ViewGroup.LayoutParams layoutParams = pageBinding.includedBinding.toolbar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight();
        pageBinding.includedBinding.toolbar.setLayoutParams(layoutParams);
        // A missing extra yields null, which setText shows as empty text.
        String title = getIntent().getStringExtra("contentType");
        String content = getIntent().getStringExtra("content");
        pageBinding.tagsText.setText(title);
        pageBinding.contentText.setText(content);
        // TxMaterialActivity forwards whatever content and contentType extras come back to it
        // under request code 10002.
        pageBinding.confirmButton.setOnClickListener(new CloseResultListener(this));
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void parseArguments(Bundle bundle) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void outAct(View view) {
        finishAndRecord();
    }

    @Override
    public void toolbarRightClick(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tx_material_detail;
    }
}
