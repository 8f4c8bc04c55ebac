/*
 * Hosts the "more functions" page, bound through ToolBarHostBinding with this activity as its view
 * model; it implements PayBaseView and AudioBaseView. Of the click handlers, only outAct has a
 * body, so only the back action leaves the page.
 */
package com.evmeto.pdf.app.moreFunctions;

import android.os.Bundle;
import android.view.View;

import com.evmeto.pdf.app.base.activity.BaseActivity;
import com.xunda.pdf.tool.R;

import app.ui.base.PayBaseView;
import app.ui.feature.common.model.AudioBaseView;
import app.ui.binding.ToolBarHostBinding;

//更多功能页
public class MoreFunctionsActivity extends BaseActivity implements PayBaseView, AudioBaseView {

    public ToolBarHostBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_functions;
    }

    @Override
    public void initViews() {
        // dataBinding comes from the base class; setViewModel(this) lets the layout's click
        // bindings call the handler methods below.
        binding = (ToolBarHostBinding) dataBinding;
        binding.setViewModel(this);

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void parseArguments(Bundle bundle) {
        // Same state and immersive setup as MainActivity, but without requireLogin.
        onUserStateChanged(true);
        setImmersiveEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void outAct(View view) {
        // Leaves the page through the base class's exitPage.
        exitPage();
    }

    @Override
    public void toolbarRightClick(View view) {

    }

    /**
     * Each handler takes the clicked View, the signature that data-binding click methods need.
     */
    public void toVip(View view) {

    }

    public void audioMerge(View view) {

    }

    public void albeTia(View view) {

    }

    public void audioSplit(View view) {

    }

    public void searchFile(View view) {

    }

    @Override
    public void manageFile(View view) {

    }


    @Override
    public void selectFile(View view) {

    }

    @Override
    public void sortFile(View view) {

    }

    @Override
    public void backFile(View view) {

    }

    public void videoToAudio(View view) {

    }

    @Override
    public void share(View view) {

    }

    @Override
    public void selectAll(View view) {

    }

    @Override
    public void cancel(View view) {

    }

    @Override
    public void deleteAll(View view) {

    }

}
