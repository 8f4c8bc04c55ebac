/*
 * Runs a PDF-to-picture conversion screen through the same chain of steps as the HTML screen in
 * this package: submitTransRequest posts the file description, uploadFile sends the file,
 * createConverterTask opens the server task, queryStatus polls it and downloadFile saves the
 * result in the PdfDownload folder. Each step gets a Pic-named callback holding this activity,
 * which reaches back through the static wrappers to read and write task_id, progress, pollCount,
 * resultFile, fileEntity and remoteUrl. Unlike the HTML screen, the output label takes its
 * extension from the conversion type, the poll counter can be advanced, and preview opens
 * ImagePreViewActivity. submitTransRequest must run before createConverterTask, which reads the
 * file field it sets.
 */
package com.evmeto.pdf.app.importExternalAudio;

import android.animation.ValueAnimator;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.aliRecord.entity.RecogEntity;
import com.evmeto.pdf.app.base.activity.BaseActivity;
import com.evmeto.pdf.app.h5.H5Activity;
import com.evmeto.pdf.app.main.MainActivity;
import com.evmeto.pdf.bean.request.TransRequest;
import com.evmeto.pdf.bean.request.TransResponse;
import com.evmeto.pdf.db.entity.FileEntity;
import com.evmeto.pdf.dialog.ReminderDialog;
import com.evmeto.pdf.dialog.RenameDialog;
import com.evmeto.pdf.dialog.shareApp.ShareAppAndFileDialog;
import com.xunda.pdf.tool.R;

import app.pay.sdk.core.manager.PayManager;
import app.api.ApiUrls;
import app.ui.binding.TransitionBaseBinding;
import app.recog.RecogManager;
import app.convert.callback.CancelDialogListener;
import app.convert.callback.FileRenameListener;
import app.convert.callback.PicDownloadCallback;
import app.convert.callback.PicProgressCallback;
import app.convert.callback.PicResultCallback;
import app.convert.callback.PicTransListener;
import app.convert.callback.PicTaskCallback;
import app.convert.callback.PicTransHandler;
import app.convert.callback.PicUploadCallback;
import app.convert.callback.ShareMenuListener;
import app.file.action.FileActionListener;
import app.log.AppUtils;
import app.log.DownloadManager;
import app.log.FileUploader;
import app.log.FileUtils;
import app.text.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PdfToPicTransActivity extends BaseActivity implements FileActionListener, RecogManager.RecogListener {

    /**
     * Read from the file_path and file_type extras in initViews; fileType also selects the task
     * type and the label's extension.
     */
    public String filePath;
    public String fileType;


    public File resultFile;
    public ShareAppAndFileDialog shareDialog;
    public ClipboardManager clipboard;
    /**
     * Null until setFileEntity stores the saved record; preview and rename dereference it, so they
     * rely on that call having happened first.
     */
    public FileEntity fileEntity;
    public TransitionBaseBinding transBinding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_trans;
    }

    @Override
    public void parseArguments(Bundle savedInstanceState) {

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void outAct(View view) {
        finishAndRecord();
    }

    public RecogManager recogManager;

    @Override
    public void initViews() {
        transBinding = (TransitionBaseBinding) binding;
        transBinding.setViewModel(this);

        filePath = getIntent().getStringExtra("file_path");
        fileType = getIntent().getStringExtra("file_type");
        IApplication.instance.getUserInfor().getVip_level();

        transBinding.progressText.setText("文件转换中...");
        // The toolbar title starts at 0% before any progress arrives.
        transBinding.toolbarTitleText.setText("0%");
        // Nothing in initViews starts the conversion; the permission result goes to
        // PicTransListener, which can reach prepareConvert and startConvert.
        requestMultiPermissions(new PicTransListener(this));

        transBinding.progress.setAnimation("zhuanhuan.json");
        transBinding.progress.setRepeatCount(ValueAnimator.INFINITE);
        transBinding.progress.playAnimation();
    }

    /**
     * Creates a new RecogManager on every call, with this activity as the listener that
     * onRecogEntity serves.
     */
    public final void startRecog() {
        recogManager = new RecogManager(this);
        recogManager.start();
    }

    public File file;

    public final void submitTransRequest() {
        file = new File(filePath);
        //按照传过来的后缀名，修改文字后缀名
        transBinding.beforeTransText.setText(file.getName());
        // The label is the prefix, the extension-less source name, then
        // getOutputExtension(fileType), so the shown extension follows the requested conversion
        // kind.
        transBinding.afterTransText.setText(StringUtils.newBuilder("PDF转换器极速版_")
                .append(FileUtils.getFileNameNoEx(file.getName()))
                .append(AppUtils.getOutputExtension(fileType)).toString());
        TransRequest request = new TransRequest();
        request.setDevice_id(AppUtils.getAndroidId(this));
        request.setDevice_type(1);
        request.setTask_type(AppUtils.getConvertName(fileType));
        request.setResource_name(file.getName());
        // Narrowed to int, so the size is exact only for files below 2,147,483,647 bytes.
        request.setResource_size((int) AppUtils.getFileSizeOrCreate(file));
        try {
            request.setResource_hash(AppUtils.getFileMd5ByPath(filePath));
            Log.e("dzl_test=1", AppUtils.getFileMd5ByPath(filePath));
        } catch (FileNotFoundException e) {
            // A hashing failure is only logged here; the request is still sent, with
            // setResource_hash never having run.
            e.printStackTrace();
        }
        // PicUploadCallback receives this activity in both arguments and can continue through
        // createTask and handleUploadResult.
        AppUtils.sendTransRequest(this, request, new PicUploadCallback(this, this));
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
    public void cancel(View view) {
        // Confirmation before cancelling; CancelDialogListener receives the activity and the
        // dialog and decides the outcome.
        final ReminderDialog dialog = new ReminderDialog(this, R.layout.custom_dialog_layout, "文件正在转换是否确定取消?");
        dialog.show();
        dialog.setListener(new CancelDialogListener(this, dialog));
    }

    @Override
    public void preview(View view) {
        // Opens the in-app image viewer, passing as pic_file_path the base dir, PdfDownload/ and
        // fileEntity.getFilePath(); this method checks no file existence.
        Intent intent = new Intent(this, ImagePreViewActivity.class);
        StringBuilder builder = new StringBuilder();
        StringUtils.appendBaseDir(builder);
        builder.append(File.separator).append("PdfDownload/");
        intent.putExtra("pic_file_path", builder + fileEntity.getFilePath());
        startActivity(intent);
    }

    @Override
    public void goFile(View view) {
        // Closes this screen, then opens MainActivity with the fixed arguments 1, 1 and an empty
        // string.
        finishAndRecord();
        MainActivity.startWithAudio(this, 1, 1, "");
    }

    @Override
    public void toVip(View view) {
        H5Activity.start(this, 0);
    }

    /**
     * 分享
     *
     * @param view
     */
    @Override
    public void share(View view) {
        // Built once and reused; ShareMenuListener is attached only when the dialog is first
        // created.
        if (shareDialog == null) {
            shareDialog = new ShareAppAndFileDialog(this);
            shareDialog.setListener(new ShareMenuListener(this));
        }
        shareDialog.show();
    }

    /**
     * 更改名字
     *
     * @param view
     */
    @Override
    public void rename(View view) {
        RenameDialog renameDialog = new RenameDialog(this);
        // Prefills the rename field with PDF转换_ followed by the stored path of fileEntity.
        renameDialog.setName(StringUtils.newBuilder("PDF转换_").append(fileEntity.getFilePath()).toString());
        renameDialog.setListener(new FileRenameListener(this));
        renameDialog.show();
    }

    @Override
    public void onRecogEntity(RecogEntity entity) {
        Log.v("recogResult", "");
    }


    /**
     * Conversion percentage, shared with callbacks through getProgress and setProgress.
     */
    public int progress = 0;

    public int pollCount = 0; // 轮询次数
    /**
     * Server task id, stored through setTaskId and used by queryStatus.
     */
    public String task_id;

    public final void queryStatus(String task_id) {
        // A fresh uploader and a fresh PicProgressCallback per poll, each bound to the task_id
        // passed in.
        FileUploader uploader = new FileUploader();
        uploader.queryConverterStatus(this, filePath, task_id, new PicProgressCallback(this, task_id));
    }

    /**
     * Result link, read and written through getZipUrl and setZipUrl.
     */
    public String remoteUrl;

    /**
     * 下载结果文件
     */
    public void downloadFile(String name, final String url) {
        // Saves url under name in the PdfDownload folder of the base dir; PicDownloadCallback
        // receives the outcome.
        DownloadManager manager = DownloadManager.get();
        StringBuilder builder = new StringBuilder();
        StringUtils.appendBaseDir(builder);
        manager.download(url, StringUtils.joinPath(builder, File.separator, "PdfDownload")
                , name, new PicDownloadCallback(this));
    }

    /**
     * 创建转换任务
     *
     * @param responseBody
     * @throws JSONException
     */
    public final void createConverterTask(JSONObject responseBody) throws JSONException {
        // A JSON null data value prints as null and sends message 400 to the handler instead; a
        // missing data key throws JSONException, and a non-object value fails the cast.
        if (!"null".equals(responseBody.get("data").toString())) {
            JSONObject data = (JSONObject) responseBody.get("data");
            Map<String, String> request = new HashMap<>();
            request.put("device_id", AppUtils.getAndroidId(this));
            request.put("device_type", "1");
            request.put("task_type", AppUtils.getConvertName(fileType));
            request.put("resource_dir", data.getString("resource_dir"));
            request.put("resource_hash", data.getString("resource_hash"));
            request.put("resource_ext", data.getString("resource_ext"));
            // resource_name comes from the file field, so submitTransRequest must have run; the
            // other resource fields come from the server reply.
            request.put("resource_name", file.getName());
            FileUploader uploader = new FileUploader();
            // The task endpoint is baseUrl followed by /api/v1/converter_task; its reply goes to
            // PicTaskCallback.
            uploader.startConversion(ApiUrls.baseUrl + "/api/v1/converter_task", request, new PicTaskCallback(this));
        } else {
            handler.sendEmptyMessage(400);
        }

    }

    /**
     * Built during construction through Handler(Callback), binding it to the creating thread's
     * looper; PicTransHandler receives every message, including the 400 above.
     */
    public Handler handler = new Handler(new PicTransHandler(this));

    /**
     * Only result codes 3 and 4 reach PayManager; any other code is dropped.
     */
    public final void notifyResult(int result, String orderId) {
        if (result == 3) {
            PayManager.getInstance().reportStatus(3, orderId);
        } else if (result == 4) {
            PayManager.getInstance().reportStatus(4, orderId);
        }
    }


    /**
     * 上传文件
     *
     * @param response
     */
    public final void uploadFile(TransResponse response) {
        try {
            // Any exception thrown while starting the upload closes the screen; later results go
            // to PicResultCallback.
            new FileUploader().uploadFile(ApiUrls.converterUploadUrl, filePath, response, new PicResultCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
            finishAndRecord();
        }
    }

    /**
     * The callbacks of this package call these steps under these names.
     */
    public void downloadZip(String name, String url) {
        downloadFile(name, url);
    }

    /**
     * Same filtering as notifyResult: only codes 3 and 4 are reported.
     */
    public void callSendStatusEvent(int result, String url) {
        notifyResult(result, url);
    }

    // 以下静态方法供外部回调类读写本页面的状态
    public static TransitionBaseBinding getBinding(PdfToPicTransActivity activity) {
        // Each setter below returns the value it stored, and each getter reads the field as it
        // stands at call time.
        return activity.transBinding;
    }

    public static File getResultFile(PdfToPicTransActivity activity) {
        return activity.resultFile;
    }

    public static File setResultFile(PdfToPicTransActivity activity, File file) {
        activity.resultFile = file;
        return file;
    }

    public static int getProgress(PdfToPicTransActivity activity) {
        return activity.progress;
    }

    public static int setProgress(PdfToPicTransActivity activity, int progress) {
        activity.progress = progress;
        return progress;
    }

    public static FileEntity getFileEntity(PdfToPicTransActivity activity) {
        return activity.fileEntity;
    }

    public static FileEntity setFileEntity(PdfToPicTransActivity activity, FileEntity entity) {
        activity.fileEntity = entity;
        return entity;
    }

    public static String getZipUrl(PdfToPicTransActivity activity) {
        return activity.remoteUrl;
    }

    public static String setZipUrl(PdfToPicTransActivity activity, String url) {
        activity.remoteUrl = url;
        return url;
    }

    public static int getConvertCount(PdfToPicTransActivity activity) {
        return activity.pollCount;
    }

    /**
     * Returns the value before the increment, like PicTransActivity.incrementCount.
     */
    public static int increaseConvertCount(PdfToPicTransActivity activity) {
        // Post-increment: with pollCount at 0 the caller gets 0 and the field becomes 1, so any
        // comparison against the returned value sees the count before this poll.
        return activity.pollCount++;
    }

    public static Handler getHandler(PdfToPicTransActivity activity) {
        return activity.handler;
    }

    public static String getFilePath(PdfToPicTransActivity activity) {
        return activity.filePath;
    }

    public static String getConvertType(PdfToPicTransActivity activity) {
        return activity.fileType;
    }

    public static RecogManager getRecogManager(PdfToPicTransActivity activity) {
        return activity.recogManager;
    }

    public static String getFailLogTag(PdfToPicTransActivity activity) {
        // getFailLogTag, getProgressLogTag, getZipLogTag and getFilesLogTag all return the same
        // TAG.
        return activity.TAG;
    }

    public static String getProgressLogTag(PdfToPicTransActivity activity) {
        return activity.TAG;
    }

    public static String getZipLogTag(PdfToPicTransActivity activity) {
        return activity.TAG;
    }

    public static String getFilesLogTag(PdfToPicTransActivity activity) {
        return activity.TAG;
    }

    public static String getTaskId(PdfToPicTransActivity activity) {
        return activity.task_id;
    }

    public static String setTaskId(PdfToPicTransActivity activity, String task_id) {
        activity.task_id = task_id;
        return task_id;
    }

    public static void createTask(PdfToPicTransActivity activity, TransResponse response) {
        // createTask runs uploadFile, while handleUploadResult is the wrapper that opens the
        // converter task.
        activity.uploadFile(response);
    }

    public static void handleUploadResult(PdfToPicTransActivity activity, JSONObject responseBody) throws JSONException {
        activity.createConverterTask(responseBody);
    }

    public static void queryProgress(PdfToPicTransActivity activity, String task_id) {
        activity.queryStatus(task_id);
    }

    public static void prepareConvert(PdfToPicTransActivity activity) {
        // prepareConvert starts recognition and startConvert sends the first request; neither
        // waits for the other.
        activity.startRecog();
    }

    public static void startConvert(PdfToPicTransActivity activity) {
        activity.submitTransRequest();
    }
}
