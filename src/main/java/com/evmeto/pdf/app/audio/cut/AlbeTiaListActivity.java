/*
 * Lists audio files that can be cut, and imports new ones through the system file picker.
 * initViews builds the title bar and the RecyclerView with its adapter and ImportHandler, then
 * queues scanTask on a thread pool. The picked file is checked in onActivityResult for size,
 * duration and, when loginStatus is not 1, the time and size limits. It is then copied into
 * MediaUtils.getFileDir() under a unique name with a CutImportCallback built from the key,
 * duration and size. onImportSuccess puts the new entry first and posts message 1, so
 * refreshEmptyState runs through the handler. Static accessors hand the handler, the adapter and
 * the file chooser to other classes.
 */
package com.evmeto.pdf.app.audio.cut;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evmeto.pdf.app.base.activity.BaseActivity;
import com.evmeto.pdf.app.soundRecorder.v2.SoundRecorderV2Activity;
import com.evmeto.pdf.db.entity.AudioFileEntity;
import com.hjq.permissions.XXPermissions;
import com.xunda.pdf.tool.R;

import app.ui.binding.RecordBaseBinding;
import app.audio.MediaUtils;
import app.thread.ThreadPoolManager;
import app.audio.cut.CutImportCallback;
import app.audio.cut.CutItemClickListener;
import app.audio.cut.CutPermissionListener;
import app.audio.cut.LoadAudioRunnable;
import app.audio.cut.LoadingHolder;
import app.audio.cut.adapter.AlbeTiaAdapter;
import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;
import d.f.a.e.main.filelist.FileDividerDecoration;
import app.log.AppUtils;
import app.log.FileUtils;
import app.text.StringUtils;

import java.io.File;
import java.lang.ref.WeakReference;

public class AlbeTiaListActivity extends BaseActivity implements AudioBaseView, View.OnClickListener {

    /**
     * Cast from the base binding in initViews; it is null until then.
     */
    public RecordBaseBinding listBinding;
    public AlbeTiaAdapter adapter;
    public AlbeTiaListActivity.ImportHandler handler;
    /**
     * Both helpers are built with this activity during construction, before initViews assigns
     * adapter and handler.
     */
    public View.OnClickListener itemClickListener = new CutItemClickListener(this);
    public Runnable scanTask = new LoadAudioRunnable(this);

    public static void requestFileChooser(AlbeTiaListActivity activity, int position, String filePath) {
        activity.openFileChooser(position, filePath);
    }

    public static AlbeTiaListActivity.ImportHandler getHandler(AlbeTiaListActivity activity) {
        return activity.handler;
    }

    public static AlbeTiaAdapter getAdapter(AlbeTiaListActivity activity) {
        return activity.adapter;
    }

    /**
     * Delegates to the static form, which does the actual list update.
     */
    public void onImportSuccess(String key, long tempDurationTime, long fileSize) {
        onImportSuccess(this, key, tempDurationTime, fileSize);
    }

    /**
     * Opens the system picker for files of the given type; onActivityResult takes the result.
     */
    public void startFilePicker(int requestCode, String type) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cut_audio;
    }

    @Override
    public void parseArguments(Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        // The cast only holds because getLayoutId returns activity_cut_audio, whose generated
        // binding must be RecordBaseBinding.
        listBinding = (RecordBaseBinding) binding;
        // playState.loading is the flag that refreshEmptyState switches on and off.
        listBinding.setPlayState(new LoadingHolder());
        listBinding.setShareData(this);

        BaseViewModel titleBarData = new BaseViewModel();
        titleBarData.title.set("音频裁剪");
        titleBarData.titleVisible.set(true);
        titleBarData.backgroundColor.set(R.color.color_DCDDE3);
        titleBarData.rightText.set("系统文件");
        titleBarData.rightVisible.set(true);
        listBinding.setRecordData(titleBarData);
        // fill status bar
        ViewGroup.LayoutParams params = listBinding.contentBinding.titleBar.getLayoutParams();
        // The bar's height is set to exactly the status bar height, whatever the layout declared.
        params.height = AppUtils.getStatusBarHeight();
        listBinding.contentBinding.titleBar.setLayoutParams(params);

        listBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listBinding.recyclerView.addItemDecoration(new FileDividerDecoration());
        adapter = new AlbeTiaAdapter();
        listBinding.recyclerView.setAdapter(adapter);
        adapter.listener = itemClickListener;
        // Handler and adapter are assigned before loadAudioFiles queues the scan on another
        // thread, so both are set by the time it runs.
        handler = new ImportHandler(this);
        loadAudioFiles();
        listBinding.btToRecord.setOnClickListener(this);
    }

    @Override
    public void initEvents() {
    }

    /**
     * Static and holding only a weak reference, so a queued message does not keep a finished
     * activity reachable; if the activity is gone, the message is dropped.
     */
    public static class ImportHandler extends Handler {
        public WeakReference<AlbeTiaListActivity> activityRef;

        public ImportHandler(AlbeTiaListActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Message 1 is the one onImportSuccess sends; every other what value is ignored.
            if (msg.what == 1) {
                AlbeTiaListActivity activity = activityRef.get();
                if (activity == null) {
                    return;
                }
                activity.refreshEmptyState();
            }
        }
    }

    /**
     * The handler uses the no-argument constructor and is created in initViews, so it delivers on
     * that thread, which is where adapter notifications belong.
     */
    public void refreshEmptyState() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            // Loading is true for a null or empty list and false otherwise, so after the first
            // import (size 1) it turns false.
            if (adapter.list != null && adapter.list.size() > 0) {  // 不空时
                listBinding.playState.loading.set(false);
            } else {
                listBinding.playState.loading.set(true);
            }
        }
    }

    public void loadAudioFiles() {
        // Runs the scan on the shared pool's executor, off the calling thread.
        ThreadPoolManager.getInstance().executor.execute(scanTask);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns null data, so this exit shows nothing and no loading dialog has
        // been opened yet.
        if (data == null) {
            return;
        }
        final Uri uri = data.getData();
        if (uri == null) {
            showImportError("uri==null");
            return;
        }
        // Each failing exit below dismisses this dialog; on the copy path it is dismissed by
        // onImportSuccess.
        showLoading("正在导入，请稍后");
        final String toFilePath = FileUtils.getFilePathFromUri(this, uri);
        if (toFilePath == null) {
            showImportError("音频导入失败，请尝试其他方式导入");
            dismissLoading();
            return;
        }
        final long fileSize = AppUtils.getFileSize(toFilePath);
        long tempDurationTime = 0;
        // 获取多媒体文件多媒体元素据
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        String duration = null;
        try {
            // Metadata is read from the content uri, not from the resolved path.
            mediaMetadataRetriever.setDataSource(this, uri);
            duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // release() declares IOException on newer SDKs.
        try {
            mediaMetadataRetriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean fitness = false;
        // A null or non-numeric duration throws here and is swallowed, leaving 0, which the
        // duration check below rejects.
        try {
            tempDurationTime = Long.parseLong(duration);
        } catch (Exception e) {
        }

        // Checks run in order: size, then duration, then the limits; only the first failure is
        // reported.
        if (fileSize == 0) {
            AppUtils.logWarning("文件大小与时长获取失败");
            showImportError("文件大小获取失败");
            fitness = true;
        } else if (tempDurationTime == 0) {
            showImportError("音频时长获取失败");
            fitness = true;
        } else if (loginStatus != 1) {
            // 2*60*60*1000 is 7,200,000 ms: a duration of 7,200,001 is rejected and 7,200,000
            // passes; 200*1024*1024 is 209,715,200 bytes and fits in int.
            if (tempDurationTime > 2 * 60 * 60 * 1000) {
                AppUtils.showToastOnUi("导入失败！时间超出2小时");
                fitness = true;
            } else if (fileSize > 200 * 1024 * 1024) {
                AppUtils.showToastOnUi("导入失败！文件大小超出200M");
                fitness = true;
            }
        }

        // Any rejection broadcasts a media-scan request for the picked uri, then closes the
        // dialog.
        if (fitness) {
            try {
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaScanIntent.setData(uri);
                this.sendBroadcast(mediaScanIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dismissLoading();
            return;
        }
        final String[] fileNameArr = MediaUtils.splitFileName(toFilePath);
        if (fileNameArr == null) {
            showImportError("文件解析出错");
            dismissLoading();
            return;
        }
        // Index 0 is used as the base name and index 1 as the extension, joined with a dot; for
        // example "song" and "mp3" give ".mp3". The resulting key is both the destination file
        // name and the value stored in the entity.
        final String key = FileUtils.generateUniqueName(fileNameArr[0], StringUtils.newBuilder(".").append(fileNameArr[1]).toString(), 0);
        final File file = new File(toFilePath);
        // Copies the file into the app's audio directory; the source file is left where it was.
        FileUtils.copyFile(file, new File(MediaUtils.getFileDir(), key), new CutImportCallback(this, key, tempDurationTime, fileSize));
    }

    public final void showImportError(String reason) {
        AppUtils.showLoadingResult(false, "导入失败：" + reason);
    }

    @Override
    public void outAct(View v) {
        exitPage();
    }

    @Override
    public void toolbarRightClick(View v) {
        // Asks for storage permission; CutPermissionListener handles the result.
        new XXPermissions(this).permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new CutPermissionListener(this));
    }

    /**
     * position and filePath are not used. onActivityResult does not check the request code, so any
     * returned data is treated as an import.
     */
    public final void openFileChooser(final int position, final String filePath) {
        Intent importIntent = new Intent(Intent.ACTION_GET_CONTENT);
        importIntent.setType("*/*");
        importIntent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(importIntent, 1);
    }

    @Override
    public void onClick(View v) {
        // The record button opens the recorder screen.
        startActivity(new Intent(this, SoundRecorderV2Activity.class));
    }

    /**
     * Prepends at index 0 so the newest import appears first; adapter.list must already be
     * non-null. The message then refreshes the list and the empty state through the handler.
     */
    public static void onImportSuccess(AlbeTiaListActivity act, String key, long tempDurationTime, long fileSize) {
        act.dismissLoading();
        AppUtils.showToastOnUi("导入成功");
        AudioFileEntity audioFileEntity = MediaUtils.createAudioFileEntity(key, true, fileSize, tempDurationTime);
        act.adapter.list.add(0, audioFileEntity);
        act.handler.sendEmptyMessage(1);
    }
}
