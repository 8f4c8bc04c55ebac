package com.evmeto.pdf.app.importExternalAudio;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.app.audio.AudioFileTab;
import com.evmeto.pdf.app.base.activity.BaseActivity;
import com.evmeto.pdf.app.main.MainActivity;
import com.evmeto.pdf.bean.common.LocalAudio;
import com.evmeto.pdf.db.entity.AudioFileEntity;
import com.google.android.material.tabs.TabLayout;
import com.xunda.pdf.tool.R;

import app.analytics.EventTracker;
import app.audio.MediaUtils;
import app.audio.kind.AudioKindFileFragment;
import app.audio.page.PageHandler;
import app.convert.callback.SearchTextWatcher;
import app.convert.callback.SelectAudioKindFileCallback;
import app.file.adapter.FragmentListAdapter;
import app.log.AppUtils;
import app.log.CommonUtils;
import app.log.FileUtils;
import app.message.TextMessage;
import app.ui.binding.SearchPageBinding;
import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Picks the audio to import from the phone, WeChat or QQ tabs (opened by
 * ImportExternalAudioActivity's "import"). A tapped file is checked against the import limits,
 * copied into MediaUtils.getFileDir() under a unique name and opened on the main page; non-members
 * spend one of the free imports that ImportExternalAudioActivity shows.
 */
public class SelectAudioKindFileActivity extends BaseActivity implements AudioBaseView, PageHandler,
        AudioKindFileFragment.ResultCallback<LocalAudio> {

    public SearchPageBinding searchBinding;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public List<Fragment> fragments = new ArrayList<>();
    public boolean usedFreeQuota = false;
    public int remainingImports;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_audio_kind_file;
    }

    @Override
    public void parseArguments(Bundle bundle) {
        setImmersiveEnabled(true);
        onUserStateChanged(true);
        // The tabs list this kind of file (see TransFileActivity.fileType). The scan matches by
        // "contains", so "" lists mp3, wav and m4a alike; a file without a duration is refused
        // by checkAudioLimits.
        TransFileActivity.fileType = "";
    }

    @Override
    public void initViews() {
        searchBinding = (SearchPageBinding) binding;
        BaseViewModel viewModel = new BaseViewModel();
        viewModel.title.set("选择音频文件");
        viewModel.showRightButton.set(false);
        viewModel.backgroundColor.set(R.color.color_DCDDE3);
        searchBinding.setItemModel(viewModel);
        searchBinding.setTitleState(this);
        searchBinding.setPageHandler(this);
        // Content draws under the status bar, so the spacer takes the status bar's height.
        ViewGroup.LayoutParams params = searchBinding.includedBinding.statusBar.getLayoutParams();
        params.height = AppUtils.getStatusBarHeight();
        searchBinding.includedBinding.statusBar.setLayoutParams(params);

        // The watcher posts the text for the pages to filter on; it keeps no activity.
        EditText searchText = (EditText) findViewById(R.id.et_search_content_n);
        searchText.addTextChangedListener(new SearchTextWatcher(null));

        // One page per tab; the tab's idx is the kind the page scans.
        for (AudioFileTab tab : AudioFileTab.values()) {
            fragments.add(new AudioKindFileFragment(viewModel, tab.getIdx(), 1, this));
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

    @Override
    public void onResume() {
        super.onResume();
        // The same count ImportExternalAudioActivity shows, kept per user as SelectAudioFileActivity
        // keeps it (the user id plus "importTime"); 3 when nothing is stored.
        remainingImports = (int) AppUtils.getPreference(IApplication.instance, CommonUtils.Ik() + "importTime", 3);
    }

    /**
     * The pages post their file counts tagged 11 (local), 22 (WeChat) and 33 (QQ).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(TextMessage message) {
        TransFileActivity.showCount(this, tabLayout, message);
    }

    /**
     * A file tapped in one of the tabs.
     */
    @Override
    public void onAudioSelected(LocalAudio audio) {
        if (checkImportLimit()) {
            return;
        }
        if (checkAudioLimits(audio.duration, audio.size)) {
            return;
        }
        showLoading("正在导入，请稍后");
        importAudioFile(audio.path, audio.duration, audio.size);
    }

    /**
     * 检查导入次数限制
     * @return true: 已达到限制, 不允许导入
     */
    public final boolean checkImportLimit() {
        // Members (loginStatus above 2) skip the quota.
        if (loginStatus > 2) {
            return false;
        }
        // With no free imports left, checkLoginForH5(true) decides. If it lets the import through,
        // usedFreeQuota keeps onImportSuccess from lowering the count further.
        if (remainingImports <= 0) {
            if (!checkLoginForH5(true)) {
                return true;
            }
            usedFreeQuota = true;
        }
        return false;
    }

    /**
     * Returns true to reject. A zero size or duration means the value could not be read.
     */
    public final boolean checkAudioLimits(long duration, long size) {
        if (size == 0) {
            showImportError("文件大小获取失败");
            return true;
        }
        if (duration == 0) {
            showImportError("音频时长获取失败");
            return true;
        }
        if (loginStatus == 2) {
            // 2 hours and 200 MB, as on SelectAudioFileActivity.
            if (duration > 3 * 2400000) {
                AppUtils.showToastOnUi("导入失败！时间超出2小时");
                return true;
            }
            if (size > 200 * 1024 * 1024) {
                AppUtils.showToastOnUi("导入失败！文件大小超出200M");
                return true;
            }
        }
        return false;
    }

    public final void importAudioFile(String audioPath, long duration, long size) {
        // 拷贝文件, 文件名字不能重复
        String[] split = MediaUtils.splitFileName(audioPath);
        if (split == null) {
            showImportError("文件解析出错");
            dismissLoading();
            return;
        }
        String newFileName = FileUtils.createUniqueFileName(split[0], "." + split[1], 0);
        FileUtils.copyFile(new File(audioPath), new File(MediaUtils.getFileDir(), newFileName),
                new SelectAudioKindFileCallback(this, newFileName, duration, size));
    }

    public final void showImportError(String msg) {
        AppUtils.showLoadingResult(false, "导入失败：" + msg);
    }

    /**
     * The copy is done: the file is registered, a free import is spent and the main page opens
     * with it.
     */
    public static void onImportSuccess(SelectAudioKindFileActivity activity, String newFilePath, long duration, long size) {
        activity.dismissLoading();
        AppUtils.showToastOnUi("导入成功");

        // 插入文件
        AudioFileEntity fileEntity = MediaUtils.createAudioFileEntity(newFilePath, true, size, duration);

        if (activity.loginStatus <= 2 && !activity.usedFreeQuota) {
            activity.remainingImports--;
            AppUtils.putPreference(IApplication.instance, CommonUtils.Ik() + "importTime", activity.remainingImports);
        }

        EventTracker.getInstance().reportImportExternalClick("importSuccess");
        MainActivity.startWithAudio(activity, 1, 1, CommonUtils.toJson(fileEntity));
        activity.finishAndRecord();
    }

    @Override
    public void outAct(View view) {
        finishAndRecord();
    }

    @Override
    public void toolbarRightClick(View view) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
