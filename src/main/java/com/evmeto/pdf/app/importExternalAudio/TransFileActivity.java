package com.evmeto.pdf.app.importExternalAudio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evmeto.pdf.app.audio.AudioFileTab;
import com.evmeto.pdf.app.base.activity.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.xunda.pdf.tool.R;

import app.audio.kind.AudioKindFileFragment;
import app.convert.callback.OpenPdfToHtmlListener;
import app.convert.callback.SearchTextWatcher;
import app.convert.callback.TransFileSelectCallback;
import app.file.adapter.FragmentListAdapter;
import app.file.audio.AudioImportCallback;
import app.log.AppUtils;
import app.log.DimenUtils;
import app.message.TextMessage;
import app.ui.binding.SearchPageBinding;
import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Picks the source document of a conversion. The Home grid opens it with the conversion in the
 * "flag" extra (e.g. pdfToWorld) and the kind of file to list in "fileType" (e.g. pdf). The
 * LOCAL, WEIXIN and QQ tabs list the matching files, the search box filters them, and the
 * toolbar's right button browses the folders instead. A chosen file goes on to the convert
 * screen that the flag names.
 */
public class TransFileActivity extends BaseActivity implements AudioBaseView {
    /**
     * Read by AudioKindFileFragment when it scans, so it always holds the type of the screen
     * opened last.
     */
    public static String fileType;
    public String flag;
    public SearchPageBinding searchBinding;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_audio_kind_file;
    }

    @Override
    public void parseArguments(Bundle bundle) {
        if (bundle != null) {
            flag = bundle.getString("flag");
            fileType = bundle.getString("fileType");
        }
    }

    @Override
    public void initViews() {
        searchBinding = (SearchPageBinding) binding;
        BaseViewModel viewModel = new BaseViewModel();
        viewModel.title.set("选择文件");
        viewModel.rightText.set("更多文件");
        viewModel.backgroundColor.set(R.color.color_DCDDE3);
        searchBinding.setItemModel(viewModel);
        searchBinding.setTitleState(this);
        // Content draws under the status bar, so the spacer takes the status bar's height.
        ViewGroup.LayoutParams params = searchBinding.includedBinding.statusBar.getLayoutParams();
        params.height = AppUtils.getStatusBarHeight();
        searchBinding.includedBinding.statusBar.setLayoutParams(params);

        EditText searchText = (EditText) findViewById(R.id.et_search_content_n);
        searchText.addTextChangedListener(new SearchTextWatcher(this));

        // One page per tab; the tab's idx is the kind the page scans, and type 5 labels each
        // row's button "立即转换".
        for (AudioFileTab tab : AudioFileTab.values()) {
            fragments.add(new AudioKindFileFragment(viewModel, tab.getIdx(), 5, new TransFileSelectCallback(this)));
        }
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        tabLayout.setupWithViewPager(viewPager);
        for (AudioFileTab tab : AudioFileTab.values()) {
            tab.setFileCount(0);
            tabLayout.getTabAt(tab.getIdx()).setText(tab.getResName()).setIcon(tab.getResIcon());
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void initEvents() {

    }

    /**
     * Members go straight on; others first see the reminder, whose "非会员转换" goes on too and
     * whose recharge button opens the VIP page. A logged-out user goes to login first.
     */
    public void openConvert(AudioImportCallback callback) {
        if (!checkLoginAndVip(false, false, null)) {
            return;
        }
        if (isVip()) {
            callback.onFailed();
        } else {
            DimenUtils.showRemindDialog(this, callback);
        }
    }

    /**
     * The pages post their file counts tagged 11 (local), 22 (WeChat) and 33 (QQ); the count
     * follows the tab's name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(TextMessage message) {
        showCount(this, tabLayout, message);
    }

    /**
     * Shows the count a page posted on its tab (SelectAudioKindFileActivity has the same tabs).
     */
    public static void showCount(Activity activity, TabLayout tabLayout, TextMessage message) {
        AudioFileTab tab;
        if (message.type == 11) {
            tab = AudioFileTab.LOCAL;
        } else if (message.type == 22) {
            tab = AudioFileTab.WEIXIN;
        } else if (message.type == 33) {
            tab = AudioFileTab.QQ;
        } else {
            return;
        }
        tab.setFileCount(message.count);
        tabLayout.getTabAt(tab.getIdx()).setText(activity.getString(tab.getResName()) + "(" + tab.getFileCount() + ")");
    }

    @Override
    public void outAct(View view) {
        finishAndRecord();
    }

    /**
     * 浏览文件夹选择文件
     */
    @Override
    public void toolbarRightClick(View view) {
        startActivityForResult(new Intent(this, FileSelectActivity.class), 1);
    }

    /**
     * FileSelectActivity hands the chosen file back under "file_path".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            String path = data.getStringExtra("file_path");
            if (path != null) {
                openConvert(new OpenPdfToHtmlListener(this, path));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 以下静态方法供外部回调类读取本页面的状态
    public static String getFlag(TransFileActivity activity) {
        return activity.flag;
    }
}
