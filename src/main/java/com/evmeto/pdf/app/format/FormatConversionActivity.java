/*
 * Lists stored audio files and converts a chosen one to another format with FFmpeg.
 * LoadAudioListTask runs on the IO executor, and a message with what 1 to RefreshHandler refreshes
 * the list on the thread that created it. Row clicks go through TabClickListener, and static
 * helpers open the menu, format, share and conversion steps for a given activity. During a
 * conversion this activity is the FfmpegManager singleton's listener: onStart2 shows a progress
 * dialog, onProgress updates it, and onMessage or onError dismisses it and reports the result. An
 * EventBus TypeMessage of type 1 reloads the list.
 */
package com.evmeto.pdf.app.format;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evmeto.pdf.app.base.activity.BaseActivity;
import com.evmeto.pdf.app.format.dialog.AudioFormatDialog;
import com.evmeto.pdf.app.importExternalAudio.SelectAudioFileActivity;
import com.evmeto.pdf.app.soundRecorder.v2.SoundRecorderV2Activity;
import com.evmeto.pdf.db.entity.AudioFileEntity;
import com.evmeto.pdf.dialog.loading.FfmpegLoadingDialog;
import com.evmeto.pdf.dialog.shareApp.ShareAPPDialog;
import com.evmeto.pdf.dialog.simple.SimpleRecyclerListDialog;
import com.xunda.pdf.tool.R;

import app.format.list.TabClickListener;
import app.ffmpeg.FfmpegManager;
import app.ffmpeg.FfmpegListener;
import app.log.AppUtils;
import app.log.FileUtils;
import app.audio.MediaUtils;
import app.ui.binding.ActivityFormatConversionBinding;
import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;
import app.analytics.EventTracker;
import app.thread.ThreadPoolManager;
import app.message.TypeMessage;
import app.format.list.FormatListenerAdapter;
import app.format.list.ItemActionListener;
import app.format.list.MenuChoiceCallback;
import app.format.list.LoadAudioListTask;
import d.f.a.e.g.conversion.ConversionAdapter;
import d.f.a.e.g.export.ExportActions;
import d.f.a.e.g.export.ExportState;
import d.f.a.e.main.filelist.FileDividerDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FormatConversionActivity extends BaseActivity
        implements ExportActions, FfmpegListener, AudioBaseView {

    public ActivityFormatConversionBinding formatBinding;
    public ConversionAdapter adapter;
    public AudioFormatDialog formatDialog;
    /**
     * Set by showFormatDialog and read later by convertTo and onMessage, so a conversion always
     * applies to the last row chosen in the format dialog.
     */
    public AudioFileEntity selectedAudio;
    public ShareAPPDialog shareDialog;

    public SimpleRecyclerListDialog menuDialog;
    public List<String> menuItems;


    /**
     * Created in initViews on the main thread, so its messages are handled there; set to null in
     * onDestroy.
     */
    public RefreshHandler refreshHandler;

    public static ConversionAdapter getAdapter(FormatConversionActivity activity) {
        return activity.adapter;
    }

    public static RefreshHandler getRefreshHandler(FormatConversionActivity activity) {
        return activity.refreshHandler;
    }

    public static List getMenuItems(FormatConversionActivity activity) {
        return activity.menuItems;
    }

    @Override
    public void onMessage(String message) {
        // Called when the conversion succeeds. It passes the message string and the source entity
        // to MediaUtils.createAudioFileFrom.
        if (loadingDialog4 != null) {
            loadingDialog4.dismiss();
        }
        AppUtils.showLoadingResult(true, "转换成功");
        MediaUtils.createAudioFileFrom(message, selectedAudio);
    }

    /**
     * Created lazily in onStart2 and reused across conversions.
     */
    public FfmpegLoadingDialog loadingDialog4;

    @Override
    public void onStart2() {
        if (loadingDialog4 == null) {
            loadingDialog4 = new FfmpegLoadingDialog(this);
        }
        loadingDialog4.show();
    }

    @Override
    public void onProgress(int progress) {
        if (loadingDialog4 != null) {
            loadingDialog4.setProgress(progress);
        }
    }

    @Override
    public void onError(String message) {
        if (loadingDialog4 != null) {
            loadingDialog4.dismiss();
        }
        AppUtils.showLoadingResult(false, "很遗憾，转换失败！");
    }

    public class RefreshHandler extends Handler {
        public WeakReference<FormatConversionActivity> activityRef;

        public RefreshHandler(FormatConversionActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Only what 1 triggers a refresh. If the activity has already been collected, the weak
            // reference yields null and the message is ignored.
            if (msg.what == 1) {
                FormatConversionActivity activity = activityRef.get();
                if (activity != null) {
                    activity.refreshList();
                }
            }
        }
    }

    public void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (adapter != null &&
                    adapter.list != null && adapter.list.size() > 0) {
                // showEmpty is true when the adapter's list is null or has no items, and false
                // otherwise.
                formatBinding.exportState.showEmpty.set(false);
            } else {
                formatBinding.exportState.showEmpty.set(true);
            }
        }
    }

    /**
     * Field initializers run during construction, so both objects receive this activity before
     * initViews.
     */
    public Runnable loadTask = new LoadAudioListTask(this);
    public View.OnClickListener itemClickListener = new TabClickListener(this);

    public static void showMenu(FormatConversionActivity activity, int position) {
        if (activity.menuDialog == null) {
            activity.menuDialog = new SimpleRecyclerListDialog(activity);
            // The menu items are built once, together with the dialog. The listener is replaced on
            // every call so that it carries the tapped row's position.
            if (activity.menuItems == null) {
                activity.menuItems = new ArrayList<>();
                activity.menuItems.add("转格式");
                activity.menuItems.add("分享");
            }
            activity.menuDialog.updateList(activity.menuItems);
        }
        activity.menuDialog.setListener(new MenuChoiceCallback(activity, position));
        activity.menuDialog.show();
    }

    public static void showFormatDialog(FormatConversionActivity activity, int position) {
        activity.selectedAudio = activity.adapter.list.get(position);
        // Takes the text after the last dot; for "rec.m4a" this gives "m4a". With no dot,
        // lastIndexOf returns -1, so the whole path is used.
        String formatName = activity.selectedAudio.getFilePath().substring(activity.selectedAudio.getFilePath().lastIndexOf('.') + 1);
        if (activity.formatDialog == null) {
            activity.formatDialog = new AudioFormatDialog(activity);
        }
        activity.formatDialog.setSelectedType(formatName, new FormatListenerAdapter(activity));
        activity.formatDialog.show();
    }

    public void setStatusDarkFont() {
        setStatusBarDarkFont(true);
    }

    public static void convertTo(FormatConversionActivity activity, String name) {
        if (activity.selectedAudio != null) {
            activity.setStatusDarkFont();
            String sourcePath = activity.selectedAudio.getFilePath();
            int dotIndex = sourcePath.lastIndexOf('.');
            // Drops the old extension and appends the lowercased target: "rec.m4a" with "MP3"
            // gives "rec.mp3", and a path with no dot keeps all of it.
            String outputName = (dotIndex < 0 ? sourcePath : sourcePath.substring(0, dotIndex)) + "." +
                    name.toLowerCase();
            FfmpegManager manager = FfmpegManager.getInstance();
            String inputPath = MediaUtils.getFileDir() + "/" + activity.selectedAudio.getFilePath();
            String outputPath = MediaUtils.getFileDir() + "/" + outputName;
            // The listener and output path are set on the shared singleton before runCommand. Any
            // existing output file is deleted, and FFmpeg also gets -y to overwrite.
            manager.listener = activity;
            manager.outputPath = outputPath;
            FileUtils.deleteFile(new File(outputPath));
            manager.runCommand(new String[]{"-y", "-i", inputPath, outputPath});
        }
    }

    public static void showShareDialog(FormatConversionActivity activity, AudioFileEntity item) {
        if (activity.shareDialog == null) {
            activity.shareDialog = new ShareAPPDialog(activity);
            // The dialog and listener are made once; only the target item changes per call.
            activity.shareDialog.setListener(new ItemActionListener(activity));
        }
        activity.shareDialog.setObject(item);
        activity.shareDialog.show();
    }

    @Override
    public void initViews() {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        formatBinding = ((ActivityFormatConversionBinding) binding);
        formatBinding.setExportActions(this);
        formatBinding.setExportState(new ExportState());
        formatBinding.setAudioBaseView(this);
        BaseViewModel toolbarModel = new BaseViewModel();
        toolbarModel.title.set("音频转换");
        toolbarModel.toolbarColor.set(R.color.color_DCDDE3);
        toolbarModel.rightButtonText.set("本地导入");
        toolbarModel.showRightButton.set(true);
        formatBinding.setViewModel(toolbarModel);
        ViewGroup.LayoutParams l6 = formatBinding.toolbarLayout.statusBarView.getLayoutParams();
        l6.height = AppUtils.getStatusBarHeight();
        formatBinding.toolbarLayout.statusBarView.setLayoutParams(l6);
        adapter = new ConversionAdapter();
        adapter.listener = itemClickListener;
        formatBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        formatBinding.recyclerView.addItemDecoration(new FileDividerDecoration());
        formatBinding.recyclerView.setAdapter(adapter);

        refreshHandler = new RefreshHandler(this);
        // Loading runs off the main thread, on ThreadPoolManager's IO executor.
        loadAudioList();
    }

    public void loadAudioList() {
        ThreadPoolManager.getInstance().ioExecutor.execute(loadTask);
    }

    @Override
    public void toRecord(View view) {
        startActivity(new Intent(this, SoundRecorderV2Activity.class));
    }

    @Override
    public void exportFromPhone(View view) {
        Intent intent = new Intent(this, SelectAudioFileActivity.class);
        Bundle bundle = new Bundle();
        // Opens the picker with type 1, the same extras that toolbarRightClick uses.
        bundle.putInt("type", 1);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void parseArguments(Bundle savedInstanceState) {
        onUserStateChanged(true);
        setImmersiveEnabled(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_format_conversion;
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void outAct(View view) {
        exitPage();
        EventTracker.getInstance().reportFormatConversionClick("back");
    }

    @Override
    public void toolbarRightClick(View view) {
        Intent intent = new Intent(this, SelectAudioFileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Clears the singleton's listener so that FFmpeg callbacks stop reaching this activity
        // once it is destroyed.
        FfmpegManager.getInstance().listener = null;
        refreshHandler = null;
        itemClickListener = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventbus(TypeMessage msg) {
        // Only type 1 reloads the list; a null message or any other type is ignored.
        if (msg != null && msg.type == 1) {
            loadAudioList();
        }
    }
}
