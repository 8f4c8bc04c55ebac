/*
 * Runs one file conversion on this screen. It reads the source path and conversion type from the
 * launching intent, asks for mobile-data confirmation, then sends a task request built from the
 * file's name, size and MD5 hash. When the server answers with task data, handleTaskResponse
 * starts the conversion with the returned resource fields. Status queries, result upload, the
 * download into the PdfDownload folder and preview run through callback classes. Those callbacks
 * share this screen's state (path, type, task id, progress, retry count, result entity, Handler)
 * through the public fields and the static accessors. requestTransTask must run before
 * handleTaskResponse or preview, because it is what sets file.
 */
package com.evmeto.pdf.app.importExternalAudio;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.aliRecord.entity.RecogEntity;
import com.evmeto.pdf.app.base.activity.BaseActivity;
import com.evmeto.pdf.app.h5.H5Activity;
import com.evmeto.pdf.app.main.MainActivity;
import com.evmeto.pdf.app.moreFunctions.PreviewActivity;
import com.evmeto.pdf.app.moreFunctions.TxtPreviewActivity;
import com.evmeto.pdf.bean.request.TransRequest;
import com.evmeto.pdf.bean.request.TransResponse;
import com.evmeto.pdf.db.entity.FileEntity;
import com.evmeto.pdf.dialog.ReminderDialog;
import com.evmeto.pdf.dialog.RenameDialog;
import com.evmeto.pdf.dialog.shareApp.ShareAppAndFileDialog;
import com.xunda.pdf.tool.R;

import app.api.ApiUrls;
import app.ui.binding.TransitionBaseBinding;
import app.recog.RecogManager;
import app.convert.callback.CompleteDownloadCallback;
import app.convert.callback.CompleteTransCreateCallback;
import app.convert.callback.CompleteTransDialogCallback;
import app.convert.callback.CompleteTransHandler;
import app.convert.callback.CompleteTransMenuCallback;
import app.convert.callback.CompleteTransRenameCallback;
import app.convert.callback.CompleteTransResponseHandler;
import app.convert.callback.CompleteTransTaskCallback;
import app.convert.callback.CompleteTransTaskListener;
import app.convert.callback.CompleteTransStatusCallback;
import app.file.action.FileActionListener;
import app.log.AppUtils;
import app.log.DownloadManager;
import app.log.FileUploader;
import app.log.FileUtils;
import app.pay.sdk.core.manager.PayManager;
import app.text.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CompleteTransActivity extends BaseActivity implements FileActionListener, RecogManager.RecogListener {

    /**
     * Retry counter kept for the callbacks. incrementRetryCount reads it and then raises it, so
     * from 0 the first call returns 0 and leaves 1.
     */
    public int retryCount = 0;

    public ShareAppAndFileDialog shareDialog; // 分享面板
    public String filePath;           // 文件路径
    public String fileType;
    /**
     * Server task id, written by callbacks through setTaskId. Preview passes it to PreviewActivity
     * for every result type except text and pictures.
     */
    public String task_id;
    public File file;
    /**
     * Converted output file. Only the pdfToPic preview reads it, and it uses just the file's name
     * inside PdfDownload, so it must be set before that preview opens.
     */
    public File resultFile;
    /**
     * Starts as an empty entity so that rename and the text preview have an object to read.
     * Preview treats its file path as a name relative to the PdfDownload folder.
     */
    public FileEntity fileEntity = new FileEntity();
    public TransitionBaseBinding binding;

    public String taskName;
    /**
     * Messages are handled by CompleteTransHandler on the thread that built the activity.
     * handleTaskResponse posts what 400 here when the server returns no task data.
     */
    public Handler handler = new Handler(new CompleteTransHandler(this));
    public ArrayList<File> fileList;
    public RecogManager presenter;
    public int progress = 0;
    public ClipboardManager clipboardManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_trans;
    }

    @Override
    public void parseArguments(Bundle bundle) {

    }

    //单张图片上传
    public final void uploadPic(String path) {
        // The same path is handed to queryConverterStatus and to the CompleteTransStatusCallback
        // built for it. filePath supplies the local source file.
        FileUploader fileUploader = new FileUploader();
        fileUploader.queryConverterStatus(CompleteTransActivity.this, filePath, path, new CompleteTransStatusCallback(this, path));
    }

    @Override
    public void initViews() {
        binding = (TransitionBaseBinding) viewDataBinding;
        binding.setViewModel(this);
        // Both extras are read before the mobile-data confirmation below, because the request that
        // is built later reads filePath and fileType.
        filePath = getIntent().getStringExtra("file_path");
        fileType = getIntent().getStringExtra("file_type");
        IApplication.instance.getUserInfor().getVip_level();
        binding.progressText.setText("文件转换中...");
        binding.toolbarTitleText.setText("0%");
        // Nothing is sent from here directly; the transfer work is handed to the
        // CompleteTransTaskListener passed to the confirmation.
        confirmMobileDataTransfer(new CompleteTransTaskListener(this));
        binding.progress.setAnimation("zhuanhuan.json");
        binding.progress.setRepeatCount(-1);
        binding.progress.playAnimation();
    }

    /**
     * 如果在转换中，提示用户不要退出
     */
    @Override
    public void cancel(View view) {
        // The dialog is shown first and its listener is attached afterwards.
        // CompleteTransDialogCallback receives both this screen and the dialog itself.
        ReminderDialog reminderDialog = new ReminderDialog(this, R.layout.custom_dialog_layout, "文件正在转换是否确定取消?");
        reminderDialog.show();
        reminderDialog.setListener(new CompleteTransDialogCallback(this, reminderDialog));
    }


    @Override
    public void goFile(View view) {
        finishAndRecord();
        MainActivity.startWithAudio(this, 1, 1, "");
    }

    public final void initPresenter() {
        presenter = new RecogManager(this);
        presenter.start();
    }

    @Override
    public void initEvents() {

    }

    public final void requestTransTask() {
        // Sets file, which handleTaskResponse, and preview for types other than text and pictures,
        // read later.
        file = new File(filePath);
        binding.beforeTransText.setText(file.getName());
        // Output name shown to the user: the prefix, then the source name without its extension,
        // then the extension chosen for fileType. For report.pdf this gives PDF转换器极速版_report
        // followed by that extension.
        String data = StringUtils.createBuilder("PDF转换器极速版_").append(FileUtils.getFileNameNoEx(file.getName())).append(AppUtils.getOutputExtension(fileType)).toString();
        binding.afterTransText.setText(data);
        final TransRequest transRequest = new TransRequest();
        transRequest.setDevice_id(AppUtils.getAndroidId(CompleteTransActivity.this));
        transRequest.setDevice_type(1);
        transRequest.setTask_type(AppUtils.getConvertName(fileType));
        transRequest.setResource_name(file.getName());
        transRequest.setResource_size((int) AppUtils.getFileSizeOrCreate(file));        // 文件大小
        // If the file cannot be opened for hashing, the exception is only printed and the request
        // still goes out with no hash set.
        try {
            transRequest.setResource_hash(AppUtils.getFileMd5ByPath(filePath));
            Log.e("dzl_test=1", AppUtils.getFileMd5ByPath(filePath));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 提交
        AppUtils.sendTransRequest(CompleteTransActivity.this, transRequest, new CompleteTransResponseHandler(this, CompleteTransActivity.this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void outAct(View view) {
        finishAndRecord();
    }

    @Override
    public void preview(View view) {
        // The branches differ in target screen and path. Text and picture results open from the
        // PdfDownload folder that downloadToPdfDir writes to. Every other type goes to
        // PreviewActivity with the task id and the source file's MD5.
        if (TextUtils.equals(fileType, "pdfToTxt")) {
            Intent intent = new Intent(this, TxtPreviewActivity.class);
            StringBuilder builder = new StringBuilder();
            StringUtils.initBuilder(builder);
            intent.putExtra("file_path", builder.append(File.separator).append("PdfDownload/").append(fileEntity.getFilePath()).toString());
            startActivity(intent);
        } else if (TextUtils.equals(fileType, "pdfToPic")) {
            Intent intent = new Intent(this, ImagePreViewActivity.class);
            StringBuilder builder = new StringBuilder();
            StringUtils.initBuilder(builder);
            // Uses the key pic_file_path that ImagePreViewActivity reads, and needs resultFile to
            // be set first.
            intent.putExtra("pic_file_path", builder.append(File.separator).append("PdfDownload/").append(resultFile.getName()).toString());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, PreviewActivity.class);
            intent.putExtra("task_id", task_id);
            intent.putExtra("resource_hash", AppUtils.getFileMd5(file));
            StringBuilder builder = new StringBuilder();
            StringUtils.initBuilder(builder);
            intent.putExtra("file_path", builder.append(File.separator).append("PdfDownload/").append(fileEntity.getFilePath()).toString());
            intent.putExtra("file_type", fileType);
            startActivity(intent);
        }
    }

    @Override
    public void rename(View view) {
        RenameDialog renameDialog = new RenameDialog(this);
        // The suggested name is the prefix PDF转换_ followed by fileEntity's path as stored.
        String data = StringUtils.createBuilder("PDF转换_").append(fileEntity.getFilePath()).toString();
        renameDialog.setName(data);
        renameDialog.setListener(new CompleteTransRenameCallback(this));
        renameDialog.show();
    }

    @Override
    public void share(View view) {
        // This local entity wraps filePath, the source path from the intent, and hides the field
        // of the same name. The share dialog therefore receives the intent's path, not
        // fileEntity's result path.
        FileEntity fileEntity = new FileEntity();
        fileEntity.setFilePath(filePath);
        // The dialog and its CompleteTransMenuCallback are built once and reused on later shares;
        // only the shared object is replaced each time.
        if (shareDialog == null) {
            shareDialog = new ShareAppAndFileDialog(this);
            shareDialog.setListener(new CompleteTransMenuCallback(this));
        }
        shareDialog.setObject(fileEntity);
        shareDialog.show();
    }

    @Override
    public void toVip(View view) {
        H5Activity.start(this, 0);
    }

    public void downloadToPdfDir(String fileName, String url) {
        DownloadManager downloadManager = DownloadManager.get();
        StringBuilder builder = new StringBuilder();
        StringUtils.initBuilder(builder);
        // The target folder is the base from StringUtils.initBuilder plus a separator and
        // PdfDownload, the same folder preview reads from. Completion is reported to
        // CompleteDownloadCallback.
        downloadManager.download(url, StringUtils.appendToString(builder, File.separator, "PdfDownload"), fileName, new CompleteDownloadCallback(this));
    }

    public final void handleTaskResponse(JSONObject jsonObject) throws JSONException {
        // org.json prints a JSON null as the text null, so a response whose data is null sends
        // message 400 to handler instead of starting a conversion. A response with no data key at
        // all throws JSONException to the caller.
        if (!"null".equals(jsonObject.get("data").toString())) {
            JSONObject taskResponse = (JSONObject) jsonObject.get("data");
            Map<String, String> parameter = new HashMap<>();
            parameter.put("device_id", AppUtils.getAndroidId(CompleteTransActivity.this));
            parameter.put("device_type", "1");
            parameter.put("task_type", AppUtils.getConvertName(fileType));
            // resource_dir, resource_hash and resource_ext are echoed from the server's answer,
            // and any missing one throws JSONException before anything is sent. resource_name
            // still comes from the local file, so file must already be set.
            parameter.put("resource_dir", taskResponse.getString("resource_dir"));
            parameter.put("resource_hash", taskResponse.getString("resource_hash"));
            parameter.put("resource_ext", taskResponse.getString("resource_ext"));
            parameter.put("resource_name", file.getName());

            FileUploader fileUploader = new FileUploader();
            fileUploader.startConversion(ApiUrls.baseUrl + "/api/v1/converter_task", parameter, new CompleteTransTaskCallback(this));
        } else {
            handler.sendEmptyMessage(400);
        }
    }

    public final void reportStatus(int index, String status) {
        // Only indexes 3 and 4 are forwarded to PayManager, each with the same index. Any other
        // index, such as 5, reports nothing.
        if (index == 3) {
            PayManager.getInstance().report(3, status);
        } else if (index == 4) {
            PayManager.getInstance().report(4, status);
        }
    }

    // 上传转换结果
    public final void uploadTransResponse(TransResponse transTransResponse) {
        // An exception thrown while starting the upload is printed and closes the screen through
        // finishAndRecord. Results that arrive later go to CompleteTransCreateCallback instead.
        try {
            FileUploader fileUploader = new FileUploader();
            fileUploader.uploadFile(ApiUrls.converterUploadUrl, filePath, transTransResponse, new CompleteTransCreateCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
            finishAndRecord();
        }
    }

    @Override
    public void onRecogEntity(RecogEntity recogEntity) {
        Log.v("recogResult", "");
    }

    /**
     * The callbacks of this package call the screen's steps under these names.
     */
    public void handleTransResponse(TransResponse response) {
        uploadTransResponse(response);
    }

    public void runInitPresenter() {
        initPresenter();
    }

    public void runRequestTransTask() {
        requestTransTask();
    }

    // 以下静态方法供外部回调类读写本页面的状态
    public static TransitionBaseBinding getBinding(CompleteTransActivity activity) {
        return activity.binding;
    }

    public static ClipboardManager getClipboardManager(CompleteTransActivity activity) {
        return activity.clipboardManager;
    }

    public static ClipboardManager setClipboardManager(CompleteTransActivity activity, ClipboardManager manager) {
        activity.clipboardManager = manager;
        return manager;
    }

    public static FileEntity getFileEntity(CompleteTransActivity activity) {
        return activity.fileEntity;
    }

    public static ArrayList<File> getFileList(CompleteTransActivity activity) {
        return activity.fileList;
    }

    public static String getFilePath(CompleteTransActivity activity) {
        return activity.filePath;
    }

    public static Handler getHandler(CompleteTransActivity activity) {
        return activity.handler;
    }

    public static String getLogTag(CompleteTransActivity activity) {
        return activity.TAG;
    }

    public static String getTagForLog(CompleteTransActivity activity) {
        return activity.TAG;
    }

    public static int getProgress(CompleteTransActivity activity) {
        return activity.progress;
    }

    /**
     * Like the other setters here, this returns the value it stored, so a callback can assign and
     * use it in one expression.
     */
    public static int setProgress(CompleteTransActivity activity, int progress) {
        activity.progress = progress;
        return progress;
    }

    public static int getRetryCount(CompleteTransActivity activity) {
        return activity.retryCount;
    }

    /**
     * Returns the value before the increment, like PicTransActivity.incrementCount.
     */
    public static int incrementRetryCount(CompleteTransActivity activity) {
        return activity.retryCount++;
    }

    public static String getTaskName(CompleteTransActivity activity) {
        return activity.taskName;
    }

    public static String setTaskName(CompleteTransActivity activity, String taskName) {
        activity.taskName = taskName;
        return taskName;
    }

    public static String getTaskId(CompleteTransActivity activity) {
        return activity.task_id;
    }

    public static String setTaskId(CompleteTransActivity activity, String task_id) {
        activity.task_id = task_id;
        return task_id;
    }

    public static void handleTaskJson(CompleteTransActivity activity, JSONObject jsonObject) throws JSONException {
        activity.handleTaskResponse(jsonObject);
    }

    public static void reportStatusFor(CompleteTransActivity activity, int index, String status) {
        activity.reportStatus(index, status);
    }

    /**
     * Queries the task's progress; the argument is the server's task id.
     */
    public static void runStartUpload(CompleteTransActivity activity, String taskId) {
        // The task id becomes uploadPic's path argument, so it reaches both the status query and
        // its callback.
        activity.uploadPic(taskId);
    }
}
