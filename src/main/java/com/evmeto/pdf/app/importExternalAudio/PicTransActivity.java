/*
 * Converts the picture files whose paths arrive in the "file_path" intent extra into a PDF,
 * showing progress on the FileItemBinding layout and then offering preview, rename, share and
 * cancel. For each picture, registerFiles compresses large images and sends a TransRequest.
 * PicTransResponseHandler handles each answer, uploadAllFiles sends the files in chunks, and
 * submitConvertRequest joins every upload response into one "|"-separated converter task. The
 * callback classes in app.convert.callback read and change this screen's public fields through the
 * static accessors, so the fields are the state that all of those classes share.
 */
package com.evmeto.pdf.app.importExternalAudio;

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
import com.evmeto.pdf.app.moreFunctions.PreviewActivity;
import com.evmeto.pdf.bean.request.TransRequest;
import com.evmeto.pdf.bean.request.TransResponse;
import com.evmeto.pdf.db.entity.FileEntity;
import com.evmeto.pdf.dialog.ReminderDialog;
import com.evmeto.pdf.dialog.RenameDialog;
import com.evmeto.pdf.dialog.shareApp.ShareAppAndFileDialog;
import com.xunda.pdf.tool.R;

import app.text.StringUtils;
import app.api.ApiUrls;
import app.ui.binding.FileItemBinding;
import app.recog.RecogManager;
import app.ui.feature.common.model.AudioBaseView;
import app.convert.callback.PicTransDialogCallback;
import app.convert.callback.ConverterCallback;
import app.convert.callback.PicDownloadCallback2;
import app.convert.callback.PicTransHandler2;
import app.convert.callback.PicTransRenameCallback;
import app.convert.callback.PicTransResponseHandler;
import app.convert.callback.PicTransMenuCallback;
import app.convert.callback.PicTransStatusCallback;
import app.convert.callback.PicTransTaskListener;
import app.convert.callback.PicUploadCallback2;
import app.file.action.FileActionListener;
import app.log.AppUtils;
import app.log.DownloadManager;
import app.log.FileUploader;
import app.log.FileUtils;
import app.pay.sdk.core.manager.PayManager;

import okhttp3.Response;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PicTransActivity extends BaseActivity implements FileActionListener, AudioBaseView, RecogManager.RecogListener {

    public FileItemBinding binding;
    public FileEntity fileEntity;
    /**
     * Stored by callbacks through setFiles; preview only opens the result when this list is not
     * empty.
     */
    public ArrayList<File> files;
    public String resultPath;
    public ClipboardManager clipboardManager;
    public File outputFile;
    public ShareAppAndFileDialog shareDialog;
    /**
     * Stored through setTaskId and passed to PreviewActivity as the "task_id" extra.
     */
    public String task_id;
    public RecogManager taskRunner;
    public String TAG = "PicTransActivity";
    /**
     * Written through setProgress and read through getProgress by the callbacks; this class never
     * changes it itself.
     */
    public int progress = 0;
    /**
     * Counter kept for the callbacks; incrementPendingCount and nextPendingCount both return the
     * value from before the increment.
     */
    public int pendingCount = 0;

    /**
     * Messages such as 400 from submitConvertRequest are handled by PicTransHandler2.
     */
    public Handler handler = new Handler(new PicTransHandler2(this));

    public ArrayList<String> filePaths = new ArrayList<>();
    /**
     * Filled by the callbacks; this class only hands the list out through getResponses.
     */
    public ArrayList<TransResponse> responses = new ArrayList<>();
    /**
     * Counter kept for the callbacks; getCount reads it and nextCount or incrementCount advance
     * it.
     */
    public int count = 0;
    /**
     * Upload responses whose bodies submitConvertRequest parses, one per entry in filePaths and in
     * the same order.
     */
    public List<Response> responseList = new ArrayList<>();

    // 以下静态方法供外部回调类读写本页面的状态
    public static FileItemBinding getBinding(PicTransActivity activity) {
        return activity.binding;
    }

    public static ArrayList getFiles(PicTransActivity activity) {
        return activity.files;
    }

    public static String getTaskId(PicTransActivity activity) {
        return activity.task_id;
    }

    public static Handler getHandler(PicTransActivity activity) {
        return activity.handler;
    }

    public static String getTag(PicTransActivity activity) {
        return activity.TAG;
    }

    public static int getPendingCount(PicTransActivity activity) {
        return activity.pendingCount;
    }

    /**
     * Post-increment, so with pendingCount at 2 this returns 2 and leaves the field at 3.
     */
    public static int incrementPendingCount(PicTransActivity activity) {
        return activity.pendingCount++;
    }

    public static String getResultPath(PicTransActivity activity) {
        return activity.resultPath;
    }

    public static String callBuildFilePathString(PicTransActivity activity) {
        return activity.buildFilePathString();
    }

    public static ClipboardManager getClipboardManager(PicTransActivity activity) {
        return activity.clipboardManager;
    }

    public static FileEntity getFileEntity(PicTransActivity activity) {
        return activity.fileEntity;
    }

    public static int getProgress(PicTransActivity activity) {
        return activity.progress;
    }

    public static RecogManager getTaskRunner(PicTransActivity activity) {
        return activity.taskRunner;
    }

    public static File getOutputFile(PicTransActivity activity) {
        return activity.outputFile;
    }

    public static void callInitConvertTask(PicTransActivity activity) {
        activity.initConvertTask();
    }

    /**
     * Sends one convert-task request per image path; each answer goes to its own
     * PicTransResponseHandler.
     */
    public static void registerFiles(PicTransActivity activity) {
        for (int i = 0; i < activity.filePaths.size(); i++) {
            File file = new File(activity.filePaths.get(i));
            Log.e("getFileLongSize", "--->>" + AppUtils.getFileSizeOrCreate(file));
            // Files over 1,000,000 bytes are compressed in place before their size and MD5 are
            // read below, so the request describes the file that will actually be uploaded.
            if (AppUtils.getFileSizeOrCreate(file) > 1000000L) {
                // 压缩较大的图片
                FileUtils.compressImage(activity.filePaths.get(i), activity.filePaths.get(i), 1000);
            }
            // Both labels are overwritten on each pass, so after the loop they show the last
            // picture in filePaths.
            activity.binding.tvFileName.setText(file.getName());
            activity.binding.tvOutputName.setText("PDF转换器极速版_" + FileUtils.getFileNameNoEx(file.getName()) + ".pdf");
            TransRequest request = new TransRequest();
            request.setDevice_id(AppUtils.getAndroidId(activity));
            request.setDevice_type(1);
            request.setTask_type("img2pdf");
            request.setResource_name(file.getName());
            request.setResource_size((int) AppUtils.getFileSizeOrCreate(file));
            try {
                // A FileNotFoundException is only printed, and the request is still sent without a
                // resource hash.
                request.setResource_hash(AppUtils.getFileMd5ByPath(activity.filePaths.get(i)));
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            }
            // The request is asynchronous, so the loop sends every request without waiting, and
            // answers may arrive in any order.
            AppUtils.requestTransTask(activity, request, new PicTransResponseHandler(activity, activity));
        }
    }

    public static ArrayList getResponses(PicTransActivity activity) {
        return activity.responses;
    }

    public static int getCount(PicTransActivity activity) {
        return activity.count;
    }

    /**
     * Returns count before incrementing, as incrementPendingCount does.
     */
    public static int incrementCount(PicTransActivity activity) {
        return activity.count++;
    }

    public static ArrayList getFilePaths(PicTransActivity activity) {
        return activity.filePaths;
    }

    public static void callSubmitConvertRequest(PicTransActivity activity) {
        activity.submitConvertRequest();
    }

    public static String setTaskId(PicTransActivity activity, String task_id) {
        activity.task_id = task_id;
        return task_id;
    }

    public static void callUploadFile(PicTransActivity activity, String fileName) {
        activity.uploadFile(fileName);
    }

    public static String setResultPath(PicTransActivity activity, String path) {
        activity.resultPath = path;
        return path;
    }

    public static ArrayList setFiles(PicTransActivity activity, ArrayList list) {
        activity.files = list;
        return list;
    }

    public static void callSendStatusEvent(PicTransActivity activity, int type, String name) {
        activity.sendStatusEvent(type, name);
    }

    public static ClipboardManager setClipboardManager(PicTransActivity activity, ClipboardManager manager) {
        activity.clipboardManager = manager;
        return manager;
    }

    public static FileEntity setFileEntity(PicTransActivity activity, FileEntity entity) {
        activity.fileEntity = entity;
        return entity;
    }

    public static int setProgress(PicTransActivity activity, int progress) {
        activity.progress = progress;
        return progress;
    }

    public static void callUploadAllFiles(PicTransActivity activity, TransResponse response) {
        activity.uploadAllFiles(response);
    }

    @Override
    public void onRecogEntity(RecogEntity recogEntity) {
        Log.v("recogResult", "");
    }

    @Override
    public void parseArguments(Bundle bundle) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_trans;
    }

    public final void uploadFile(String fileName) {
        FileUploader uploader = new FileUploader();
        // Passes every selected path joined by "|" together with the single fileName, so
        // PicTransStatusCallback can check the converter status for the whole batch.
        uploader.queryConverterStatus(this, buildFilePathString(), fileName, new PicTransStatusCallback(this, fileName));
    }

    @Override
    public void initViews() {
        binding = (FileItemBinding) viewDataBinding;
        binding.setActionListener(this);
        // The path list replaces the empty list built at field initialisation; every later loop
        // over filePaths depends on this extra.
        filePaths = getIntent().getStringArrayListExtra("file_path");
        binding.tvFileTag.setText("文件转换中...");
        binding.tvFileTime.setText("0%");
        // The conversion flow only starts after PicTransTaskListener receives the answer to the
        // mobile-data confirmation.
        confirmMobileDataTransfer(new PicTransTaskListener(this));
        binding.progress.setAnimation("zhuanhuan.json");
        binding.progress.setRepeatCount(-1);
        binding.progress.playAnimation();
    }

    @Override
    public void goFile(View view) {
        // Closes this screen first and then opens MainActivity with the arguments 1, 1 and an
        // empty string.
        finishAndRecord();
        MainActivity.startWithAudio(this, 1, 1, "");
    }

    @Override
    public void preview(View view) {
        Intent intent2 = new Intent(PicTransActivity.this, PreviewActivity.class);
        intent2.putExtra("task_id", task_id);
        /*把传进来的文件列表的md5拼接起来*/
        StringBuilder builder = new StringBuilder();
        try {
            // Joins the MD5 of every picture with "|". A FileNotFoundException stops the loop, and
            // the hashes collected so far are sent.
            for (int i = 0; i < filePaths.size(); i++) {
                if (builder.length() > 0) {
                    builder.append("|");
                }
                builder.append(AppUtils.getFileMd5ByPath(filePaths.get(i)));
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        intent2.putExtra("resource_hash", builder.toString());
        if (files.size() > 0) {
            StringBuilder pathBuilder = new StringBuilder();
            StringUtils.appendBasePath(pathBuilder);
            // The path is the base path, then the separator, then "PdfDownload/", then
            // fileEntity's file path, so fileEntity must already be set.
            intent2.putExtra("file_path", pathBuilder.append(File.separator).append("PdfDownload/").append(fileEntity.getFilePath()).toString());
            intent2.putExtra("file_type", "img2pdf");
            startActivity(intent2);
        }
    }


    @Override
    public void outAct(View view) {
        finishAndRecord();
    }

    public void downloadFile(String name, String url) {
        DownloadManager manager = DownloadManager.get();
        StringBuilder builder = new StringBuilder();
        StringUtils.appendBasePath(builder);
        // Saves under the base path plus "/Download" with the given name; PicDownloadCallback2
        // handles the outcome.
        manager.download(url, builder.append(File.separator).append("Download").toString(), name, new PicDownloadCallback2(this));
    }


    @Override
    public void toolbarRightClick(View view) {

    }


    @Override
    public void cancel(View view) {
        ReminderDialog dialog = new ReminderDialog(this, R.layout.custom_dialog_layout, "文件正在转换是否确定取消?");
        dialog.show();
        dialog.setListener(new PicTransDialogCallback(this, dialog));
    }


    @Override
    public void rename(View view) {
        RenameDialog renameDialog = new RenameDialog(this);
        // The suggested name puts the prefix in front of fileEntity's stored file path.
        renameDialog.setName("PDF转换_" + fileEntity.getFilePath());
        renameDialog.setListener(new PicTransRenameCallback(this));
        renameDialog.show();
    }

    @Override
    public void share(View view) {
        // A new empty FileEntity is passed on each call. The dialog is built once, gets its menu
        // callback once, and is then reused.
        FileEntity file = new FileEntity();
        if (shareDialog == null) {
            shareDialog = new ShareAppAndFileDialog(this);
            shareDialog.setListener(new PicTransMenuCallback(this));
        }
        shareDialog.setObject(file);
        shareDialog.show();
    }

    @Override
    public void toVip(View view) {
        H5Activity.start(this, 0);
    }

    public final void sendStatusEvent(int type, String name) {
        // Only types 3 and 4 are reported to PayManager; any other type is ignored.
        if (type == 3) {
            PayManager.getInstance().report(3, name);
        } else if (type == 4) {
            PayManager.getInstance().report(4, name);
        }
    }

    @Override
    public void initEvents() {
    }

    public final void initConvertTask() {
        taskRunner = new RecogManager(this);
        taskRunner.start();
    }

    /**
     * For example, ["/a/1.jpg", "/a/2.jpg"] gives "/a/1.jpg|/a/2.jpg", and an empty list gives "".
     */
    public final String buildFilePathString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < filePaths.size(); i++) {
            if (builder.length() > 0) {
                builder.append("|");
            }
            builder.append(filePaths.get(i));
        }
        return builder.toString();
    }

    public final void submitConvertRequest() {
        String resourceDir = "";
        String resourceHash = "";
        String resourceExt = "";
        String resourceName = "";
        try {
            // Entry i of responseList is paired with filePaths.get(i) for its name, so both lists
            // must share one order and responseList must not be longer. A JSONException or
            // IOException sends message 400 to the handler and no conversion is requested.
            for (int i = 0; i < responseList.size(); i++) {
                // Reads each response body and parses it as JSON.
                JSONObject object1 = new JSONObject(responseList.get(i).body().string());
                String code = object1.get("data").toString();

                // A JSON null under "data" prints as "null", so the server's refusal also becomes
                // message 400, and nothing is sent.
                if ("null".equals(code)) {
                    handler.sendEmptyMessage(400);
                    return;
                }
                JSONObject object2 = (JSONObject) object1.get("data");
                // Each field collects a trailing "|". For example, dirs "d1" and "d2" build
                // "d1|d2|", which the substring below trims to "d1|d2".
                resourceDir += object2.getString("resource_dir") + "|";
                resourceHash += object2.getString("resource_hash") + "|";
                resourceExt += object2.getString("resource_ext") + "|";
                resourceName += new File(filePaths.get(i)).getName() + "|";
            }
        } catch (JSONException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(400);
            return;
        } catch (IOException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(400);
            return;
        }
        Map map = new HashMap();
        map.put("device_id", AppUtils.getAndroidId(this));
        map.put("device_type", "1");
        map.put("task_type", "img2pdf");
        // At least one response must parse before this point. If responseList is empty, each
        // string is "" and substring(0, -1) throws
        // StringIndexOutOfBoundsException.
        map.put("resource_dir", resourceDir.substring(0, resourceDir.length() - 1));
        map.put("resource_hash", resourceHash.substring(0, resourceHash.length() - 1));
        map.put("resource_ext", resourceExt.substring(0, resourceExt.length() - 1));
        map.put("resource_name", resourceName.substring(0, resourceName.length() - 1));
        FileUploader uploader = new FileUploader();
        // Posts the joined fields to the converter_task endpoint, and ConverterCallback handles
        // the result.
        uploader.startConversion(ApiUrls.baseUrl + "/api/v1/converter_task", map, new ConverterCallback(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Repeats registerFiles' in-place compression for any picture still over 1,000,000 bytes
        // as the screen is destroyed.
        for (int i = 0; i < filePaths.size(); i++) {
            File yuan = new File(filePaths.get(i));
            Log.e("onDestroy===", "--->>" + AppUtils.getFileSizeOrCreate(yuan));

            if (AppUtils.getFileSizeOrCreate(yuan) > 1000000) {
                // 压缩较大的图片
                FileUtils.compressImage(filePaths.get(i), filePaths.get(i), 1000);
            }
        }
    }

    // 原样返回传入的文件, 不修改页面状态
    public static File echoFile(PicTransActivity activity, File file) {
        return file;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void uploadAllFiles(TransResponse response) {
        try {
            // Reuses the single response object for every file, overwriting its device fields and
            // hash before each chunked upload. The file count is passed so that PicUploadCallback2
            // can know how many uploads belong to this batch.
            for (int i = 0; i < filePaths.size(); i++) {
                File yuan = new File(filePaths.get(i));
                response.setDevice_id(AppUtils.getAndroidId(IApplication.instance));
                response.setDevice_type(1);
                response.setTask_type("img2pdf");
                // The MD5 is taken after registerFiles has compressed the file, so it matches the
                // hash sent in that file's request.
                response.setResource_hash(AppUtils.getFileMd5ByPath(filePaths.get(i)));
                Log.e("xyz_test=1", AppUtils.getFileMd5ByPath(filePaths.get(i)));
                Log.e("上传", "hash--->>" + AppUtils.getFileMd5(yuan));
                FileUploader uploader = new FileUploader();
                uploader.uploadFileChunked(ApiUrls.converterUploadUrl, filePaths.get(i), response, filePaths.size(), new PicUploadCallback2(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.finishAndRecord();
        }
    }

    /**
     * The callbacks of this package reach the static helpers above through these instance forms.
     */
    public ArrayList getResponses() {
        return getResponses(this);
    }

    public int getCount() {
        return getCount(this);
    }

    /**
     * Returns count before the increment, through incrementCount.
     */
    public int nextCount() {
        return incrementCount(this);
    }

    public ArrayList getFilePaths() {
        return getFilePaths(this);
    }

    public void callInitConvertTask() {
        callInitConvertTask(this);
    }

    /**
     * Sends the request for every picture; each answer starts that picture's upload.
     */
    public void uploadFilesToServer() {
        registerFiles(this);
    }

    public void callSubmitConvertRequest() {
        callSubmitConvertRequest(this);
    }

    public void callUploadAllFiles(TransResponse response) {
        callUploadAllFiles(this, response);
    }

    public void callUploadFile(String fileName) {
        callUploadFile(this, fileName);
    }

    public File echoFile(File file) {
        return echoFile(this, file);
    }

    public static String getFilePathString(PicTransActivity activity) {
        return activity.buildFilePathString();
    }

    /**
     * Delegates to incrementPendingCount, so it also returns the value from before the increment.
     */
    public static int nextPendingCount(PicTransActivity activity) {
        return incrementPendingCount(activity);
    }
}
