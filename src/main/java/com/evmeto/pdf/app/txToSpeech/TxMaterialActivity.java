/*
 * Lists copywriting material categories in tabs and lets the user pick a text to hand back to the
 * caller. initViews creates the handler, the empty materialList and the adapter, then requests the
 * type list. MaterialTypeCallback reaches the adapter and handler through the static getters. A
 * handled message calls refreshPager, which attaches the adapter on first use and refreshes it.
 * Opening an entry starts TxMaterialDetailActivity with request code 10002, and its returned
 * content and contentType are passed on with result code 1000.
 */
package com.evmeto.pdf.app.txToSpeech;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.evmeto.pdf.app.base.activity.BaseActivity;
import com.xunda.pdf.tool.R;

import app.api.ApiUrls;
import app.ui.binding.TabPagerBinding;
import shared.app.core.net.ApiClient;
import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;
import app.material.MaterialPagerAdapter;
import app.material.MaterialTypeCallback;
import app.model.ItemInfo;
import app.audio.cut.LoadingHolder;
import app.log.AppUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 文案
 */

public class TxMaterialActivity extends BaseActivity implements AudioBaseView, View.OnClickListener {

    public TabPagerBinding pageBinding;
    public MaterialPagerAdapter pagerAdapter;
    /**
     * Starts empty and is the list handed to the adapter's constructor.
     */
    public List<ItemInfo> materialList;
    /**
     * Created at the start of initViews, before the request whose callback reads it through
     * getHandler.
     */
    public TxMaterialActivity.RefreshHandler mHandler;

    public FragmentManager obtainFragmentManager() {
        return getSupportFragmentManager();
    }

    // static accessors used by the request callback
    public static MaterialPagerAdapter getPagerAdapter(TxMaterialActivity activity) {
        return activity.pagerAdapter;
    }

    /**
     * Returns null until initViews has run.
     */
    public static TxMaterialActivity.RefreshHandler getHandler(TxMaterialActivity activity) {
        return activity.mHandler;
    }

    @Override
    public void initViews() {
        // Built with the no-argument Handler constructor here in initViews, so messages run on
        // this thread's looper.
        mHandler = new RefreshHandler(this);
        pageBinding = (TabPagerBinding) binding;
        pageBinding.setPresenter(new LoadingHolder());
        pageBinding.setItem(this);
        BaseViewModel viewModel = new BaseViewModel();
        viewModel.title.set("文案素材");
        pageBinding.setBean(viewModel);
        ViewGroup.LayoutParams layoutParams = pageBinding.includedBinding.toolbar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight();
        pageBinding.includedBinding.toolbar.setLayoutParams(layoutParams);
        materialList = new ArrayList<>();
        pagerAdapter = new MaterialPagerAdapter(obtainFragmentManager(), materialList);
        showLoading("加载中...");
        // The request passes null parameters and TAG, and gives the callback this activity.
        ApiClient.getInstance().request(ApiUrls.wenanTypeListUrl, null, new MaterialTypeCallback(this), TAG);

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

    public void openDetail(String content, String title) {
        Intent intent = new Intent(this, TxMaterialDetailActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("contentType", title);
        // Request code 10002 is the one matched in onActivityResult.
        startActivityForResult(intent, 10002);
    }

    public void finishWithResult(String content, String title) {
        Intent intent = new Intent();
        intent.putExtra("content", content);
        intent.putExtra("contentType", title);
        // The caller receives result code 1000 with the same content and contentType keys that the
        // detail intent uses.
        setResult(1000, intent);
        finishAndRecord();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return for 10002 that carries data is forwarded, whatever its resultCode; a return
        // without data leaves this page open.
        if (requestCode == 10002 && data != null) {
            finishWithResult(data.getStringExtra("content"), data.getStringExtra("contentType"));
        }
    }

    @Override
    public void outAct(View view) {
        finishAndRecord();
    }

    @Override
    public void toolbarRightClick(View view) {

    }

    public void refreshPager() {
        // The adapter and tab wiring are set up only on the first refresh; later calls just notify
        // the adapter, so repeated messages never reattach it.
        if (pageBinding.viewpager.getAdapter() == null) {
            pageBinding.viewpager.setAdapter(pagerAdapter);
            pageBinding.tablayout.setupWithViewPager(pageBinding.viewpager);
        }
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tx_material;
    }

    /**
     * handleMessage ignores the message content and only refreshes the pager, skipping the refresh
     * once the weak reference has been cleared.
     */
    public class RefreshHandler extends Handler {

        public WeakReference<TxMaterialActivity> activityRef;

        public RefreshHandler(TxMaterialActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            TxMaterialActivity activity = activityRef.get();
            if (activity != null) {
                activity.refreshPager();
            }
        }
    }
}
