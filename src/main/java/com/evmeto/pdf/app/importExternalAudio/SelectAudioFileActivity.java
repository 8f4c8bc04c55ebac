/*
 * Lets the user import one audio file, either by picking a row from a list or through the system
 * file picker. Both paths check the file's size and duration, then copy it under a unique name
 * into the MediaUtils directory. SelectAudioFileCallback reports the finished copy to
 * onImportSuccess. That method updates the per-user count of remaining imports kept in
 * preferences, may open MainActivity with the new entity, and closes the screen. The list adapter
 * is only filled through SelectAudioFilePermissionCallback, after the storage permission request.
 */
package com.evmeto.pdf.app.importExternalAudio;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.log.CommonUtils;
import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.app.base.activity.BaseActivity;
import com.evmeto.pdf.app.main.MainActivity;
import com.evmeto.pdf.bean.common.LocalAudio;
import com.evmeto.pdf.db.entity.AudioFileEntity;
import com.evmeto.pdf.db.entity.UserInfor;
import com.hjq.permissions.XXPermissions;
import com.xunda.pdf.tool.R;

import app.ui.binding.ActivitySelectAudioFileBinding;
import app.audio.MediaUtils;
import app.analytics.EventTracker;
import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;
import app.convert.callback.SelectAudioFileCallback;
import app.convert.callback.SelectAudioFilePermissionCallback;
import app.transfer.adapter.AudioListAdapter;
import app.file.action.FileExportListener;
import d.f.a.e.main.filelist.FileDividerDecoration;
import app.log.AppUtils;
import app.log.FileUtils;
import com.yanzhenjie.recyclerview.OnItemClickListener;

import java.io.File;

public class SelectAudioFileActivity extends BaseActivity implements FileExportListener, OnItemClickListener, AudioBaseView {

    public ActivitySelectAudioFileBinding binding;
    /**
     * Set by checkImportLimit when the stored count is used up but checkLoginForH5 allows the
     * import; while it is true, a successful import does not lower the stored count.
     */
    public boolean usedFreeQuota = false;

    public AudioListAdapter adapter;

    // 供外部回调类读取列表适配器
    public static AudioListAdapter getAdapter(SelectAudioFileActivity activity) {
        return activity.adapter;
    }

    @Override
    public void parseArguments(Bundle bundle) {
        // The "type" argument is only read when a bundle is present; otherwise the field stays 0.
        setImmersiveEnabled(true);
        onUserStateChanged(true);
        if (bundle != null) {
            type = bundle.getInt("type");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_audio_file;
    }

    /**
     * 0 reports the import event and opens MainActivity after a success; 1 skips the import-count
     * check.
     */
    public int type;

    @Override
    public void initViews() {
        binding = (ActivitySelectAudioFileBinding) viewDataBinding;

        // The casts select the overloads for the two listener roles this activity fills in the
        // layout.
        binding.setExportListener((FileExportListener) this);
        binding.setBaseView((AudioBaseView) this);

        BaseViewModel viewModel = new BaseViewModel();
        viewModel.title.set("选择音频文件");
        viewModel.showRightButton.set(false);
        binding.setViewModel(viewModel);

        // 设置沉浸标题栏的高度
        ViewGroup.LayoutParams layoutParams = binding.includedTitleBar.statusBarView.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight();
        binding.includedTitleBar.statusBarView.setLayoutParams(layoutParams );
    }

    @Override
    public void initEvents() {
        adapter = new AudioListAdapter();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.addItemDecoration(new FileDividerDecoration());
        binding.recyclerView.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(adapter);

        // The list is filled in SelectAudioFilePermissionCallback, so it stays empty until that
        // callback fills it.
        XXPermissions permissions = new XXPermissions(this);
        permissions.permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new SelectAudioFilePermissionCallback(this));

    }

    @Override
    public void exportFile(View view) {
        // If no row is selected, the button does nothing and no loading indicator appears.
        boolean hasSelectedItem = false;
        for (LocalAudio audio : adapter.list) {
            if (audio.isSelected()) {
                hasSelectedItem = true;
                break;
            }
        }
        if (!hasSelectedItem) {
            return;
        }
        String info = "正在导入，请稍后";
        for (LocalAudio audio : adapter.list) {
            if (audio.isSelected()) {
                // 检查音频的时长和大小限制
                if (checkAudioLimits(audio.duration, audio.size)) {
                    return;
                }
                showLoading(info);
                // 保存音频文件
                importAudioFile(audio.path, audio.duration, audio.size);
            }
        }
    }

    /**
     * 检查导入次数限制
     * @return true: 已达到限制, 不允许导入
     */
    public final boolean checkImportLimit() {
        // Users with loginStatus above 2 have no count to check.
        if (loginStatus > 2) {
            return false;
        }
        if (type == 1) {
            return false;
        }

        // The limit applies only once the stored count is 0 or below; checkLoginForH5 then decides
        // whether to block the import or to use the free quota.
        if (remainingImports <= 0) {
            if (!checkLoginForH5(true)) {
                return true;
            }
            usedFreeQuota = true;
        }
        return false;
    }

    /**
     * Reloaded on every onResume, so a count changed by another screen or user is picked up when
     * this one returns.
     */
    public int remainingImports;

    @Override
    public void onResume() {
        super.onResume();
        // 获取当前用户
        UserInfor userInfor = IApplication.instance.getUserInfor();
        String userId = "";
        if (userInfor != null) {
            userId = userInfor.getId() + "";
        }

        // The preference key is the user id followed by "importTime", for example "42importTime",
        // or just "importTime" when no user exists. Without a stored value the count is 3.
        remainingImports = (int) AppUtils.getPreference(IApplication.instance,
                userId + "importTime", 3);
    }

    @Override
    public void openSystemFileSelect(View view) {
        if (checkImportLimit()) {
            return;
        }
        // Uses request code 1, the same code as toolbarRightClick, so onActivityResult handles
        // both pickers in one branch.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("audio/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // 调用startActivityForResult() 后，必须等待onActivityResult()回调触发。回调函数在主线程上触发。
        startActivityForResult(intent, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final boolean checkAudioLimits(long duration, long size) {
        // 添加获取size异常判断
        if (size == 0) {
            showImportError("文件大小获取失败");
            return true;
        }

        if (duration == 0) {
            showImportError("音频时长获取失败");
            return true;
        }

        if (loginStatus == 2) {
            // 3 × 2,400,000 ms is 7,200,000 ms, which is two hours. Both limits apply only when
            // loginStatus is exactly 2.
            if (duration > 3 * 2400000) {
                AppUtils.showToastOnUi("导入失败！时间超出2小时");
                return true;
            }

            // 200 × 1024 × 1024 is 209,715,200 bytes.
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
        // A null split means the name could not be parsed; the loading indicator is dismissed here
        // because the caller has already shown it.
        if (split == null) {
            showImportError("文件解析出错");
            dismissLoading();
            return;
        }

        // The copy finishes in SelectAudioFileCallback, which receives the new name, duration and
        // size.
        String newFileName = FileUtils.createUniqueFileName(split[0], "." + split[1], 0);

        // 保存源文件
        FileUtils.copyFile(new File(audioPath),
                new File(MediaUtils.getFileDir(), newFileName), new SelectAudioFileCallback(this, newFileName, duration, size));
    }

    public final void showImportError(String msg) {
        AppUtils.showLoadingResult(false, "导入失败：" + msg);
    }

    public static void onImportSuccess(SelectAudioFileActivity activity, String newFilePath, long duration, long size) {
        activity.dismissLoading();
        AppUtils.showToastOnUi("导入成功");

        // 插入文件
        AudioFileEntity fileEntity = MediaUtils.createAudioFileEntity(newFilePath, true,
                size, duration);

        // The count is lowered and saved under the same per-user key that onResume reads, but only
        // for loginStatus 2 or below and only if the free quota was not used.
        if (activity.loginStatus <= 2) {
            if (!activity.usedFreeQuota) {
                activity.remainingImports--;
                // 获取当前用户
                UserInfor userInfor = IApplication.instance.getUserInfor();
                String userId = "";
                if (userInfor != null) {
                    userId = userInfor.getId() + "";
                }

                AppUtils.putPreference(IApplication.instance, userId + "importTime", activity.remainingImports);
            }
        }

        if (activity.type == 0) {
            EventTracker.getInstance().reportImportExternalClick("importSuccess");
            MainActivity.startWithAudio(activity, 1, 1, CommonUtils.toJson(fileEntity));
        }

        activity.finishAndRecord();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Clears the previous row before toggling the clicked one, so at most one row stays
        // selected. Clicking the selected row again first clears it and then toggles it back on.
        int selectedIndex = adapter.selectedIndex;
        if (selectedIndex != -1) {
            LocalAudio item = adapter.getItem(selectedIndex);
            item.setSelected(false);
        }

        LocalAudio item = adapter.getItem(position);
        item.setSelected(!item.isSelected());
        // 记录选中下标 , 更新UI
        adapter.selectedIndex = position;
        adapter.notifyItemChanged(position);

        // Redraws every row, which also refreshes the row whose selection was just cleared.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void toolbarRightClick(View view) {
        if (checkImportLimit()) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Accepts any file type, unlike the audio-only filter in openSystemFileSelect.
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // 调用startActivityForResult() 后，必须等待onActivityResult()回调触发。回调函数在主线程上触发。
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 1) {
            // A cancelled picker gives null data and returns quietly, without calling super.
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            if (uri == null) {
                showImportError("uri==null");
                return;
            }

            String info = "正在导入，请稍后";
            showLoading(info);

            String selectPath = FileUtils.getPathFromUri(this, uri);
            if (selectPath == null) {
                showImportError("音频导入失败，请尝试其他方式导入");
                dismissLoading();
                return;
            }

            // The size comes from the resolved path, while the duration comes from the Uri through
            // MediaMetadataRetriever.
            long size = AppUtils.getFileSize(selectPath);

            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            String duration = null;
            try {
                retriever.setDataSource(this, uri);
                duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            // release() declares IOException on newer SDKs.
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A missing or non-numeric duration stays 0, which checkAudioLimits then reports as
            // unreadable.
            long longDuration = 0L;
            try {
                longDuration = Long.parseLong(duration);
            } catch (Exception e) {
            }

            // When a limit fails, the picked Uri is broadcast to the media scanner before the
            // loading indicator is dismissed.
            if (checkAudioLimits(longDuration, size)) {
                // 通知媒体库扫描该文件
                try {
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri1 = uri;
                    intent.setData(uri1);
                    this.sendBroadcast(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissLoading();
                return;
            }

            // The copy is only started once every check has passed, and the loading indicator
            // shown above stays until the callback finishes.
            importAudioFile(selectPath, longDuration, size);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void outAct(View view) {
        finish();
    }
}
