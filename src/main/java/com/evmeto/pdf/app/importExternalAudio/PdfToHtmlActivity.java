/*
 * Drives one PDF-to-HTML conversion screen as a chain of network steps: submitTransRequest
 * describes and posts the picked file, uploadFile sends it, createConverterTask opens a server
 * task, queryStatus polls it and downloadFile saves the result in the PdfDownload folder. Each
 * step is handed a callback object built with this activity. Those callbacks reach back in through
 * the public static wrappers at the end of the class, which read and write shared fields such as
 * task_id, progress, outputFile, fileEntity and resultName. submitTransRequest must run before
 * createConverterTask, because the latter reads the file field the former sets.
 */
package com.evmeto.pdf.app.importExternalAudio;

import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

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
import app.convert.callback.ConvertHandler;
import app.convert.callback.ConvertStateCallback;
import app.convert.callback.DownloadCallback;
import app.convert.callback.FileRenameCallback;
import app.convert.callback.HtmlActionListener;
import app.convert.callback.HtmlProgressCallback;
import app.convert.callback.HtmlResultCallback;
import app.convert.callback.HtmlTaskCallback;
import app.convert.callback.HtmlUploadCallback;
import app.convert.callback.ReminderCancelListener;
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

/*
 * PDF 转 HTML 页面
 * */

public class PdfToHtmlActivity extends BaseActivity implements FileActionListener, RecogManager.RecogListener {

    /**
     * Source path and conversion kind, read from the file_path and file_type intent extras in
     * initViews; the request builders and the status query all read them.
     */
    public String filePath;
    public String fileType;
    /**
     * Typed view of the base class binding, assigned in initViews; it is null before that, so
     * callbacks reading it through getBinding depend on initViews having run.
     */
    public TransitionBaseBinding transBinding;

    /**
     * Local result file, set and read only through setResultFile and getResultFile.
     */
    public File outputFile;
    public ShareAppAndFileDialog shareDialog;
    public ClipboardManager clipboardManager;
    /**
     * Starts as an empty entity rather than null, so preview and rename can build paths before
     * handleSavedFile swaps in the saved record.
     */
    public FileEntity fileEntity = new FileEntity();
    @Override
    public void parseArguments(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_trans;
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
        // The cast assumes the activity_complete_trans layout yields a TransitionBaseBinding;
        // binding this activity as the view model exposes it to the layout.
        transBinding = (TransitionBaseBinding) binding;
        transBinding.setViewModel(this);

        filePath = getIntent().getStringExtra("file_path");
        fileType = getIntent().getStringExtra("file_type");
        IApplication.instance.getUserInfor().getVip_level();
        transBinding.progressText.setText("文件转换中...");

        // Conversion does not start here; the permission result goes to a ConvertStateCallback
        // holding this activity, which can reach startRecog and submitTransRequest through
        // prepareConvert and startConvert.
        requestMultiPermissions(new ConvertStateCallback(this));

        // The loading animation repeats indefinitely; nothing in this class stops it.
        transBinding.progress.setAnimation("zhuanhuan.json");
        transBinding.progress.setRepeatCount(ValueAnimator.INFINITE);
        transBinding.progress.playAnimation();
    }

    /**
     * Creates a new RecogManager on every call, with this activity as listener so onRecogEntity
     * receives its results; a second call replaces the field without touching the earlier
     * instance.
     */
    public final void startRecog() {
        recogManager = new RecogManager(this);
        recogManager.start();
    }

    public File file;

    /**
     * The file is kept in a field because createConverterTask later reads its name for the task
     * request.
     */
    public final void submitTransRequest() {
        file = new File(filePath);
        transBinding.beforeTransText.setText(file.getName());
        // The output label is a fixed prefix, then the source name from getFileNameNoEx, then
        // .zip; for report.pdf with extension-less form report, it reads PDF转换器极速版_report.zip.
        transBinding.afterTransText.setText(StringUtils.newBuilder("PDF转换器极速版_")
                .append(FileUtils.getFileNameNoEx(file.getName()))
                .append(".zip").toString());
        TransRequest request = new TransRequest();
        request.setDevice_id(AppUtils.getAndroidId(this));
        request.setDevice_type(1);
        request.setTask_type(AppUtils.getConvertName(fileType));
        request.setResource_name(file.getName());
        // The long size is narrowed to int, so it is exact only below 2,147,483,647 bytes; larger
        // sizes wrap.
        request.setResource_size((int) AppUtils.getFileSizeOrCreate(file));
        try {
            request.setResource_hash(AppUtils.getFileMd5ByPath(filePath));
            Log.e("dzl_test=1", AppUtils.getFileMd5ByPath(filePath));
        } catch (FileNotFoundException e) {
            // A file that cannot be opened for hashing ends the screen here, so no request goes
            // out.
            e.printStackTrace();
            finishAndRecord();
            return;
        }
        // HtmlUploadCallback receives this activity in both arguments and can continue through the
        // createTask and handleUploadResult wrappers.
        AppUtils.sendTransRequest(this, request, new HtmlUploadCallback(this, this));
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
        // Asks for confirmation before cancelling; ReminderCancelListener gets both the activity
        // and this dialog, so what cancelling does is decided there.
        final ReminderDialog dialog = new ReminderDialog(this, R.layout.custom_dialog_layout, "文件正在转换是否确定取消?");
        dialog.show();
        dialog.setListener(new ReminderCancelListener(this, dialog));
    }

    @Override
    public void preview(View view) {
        // The absolute path is the base dir, a separator, PdfDownload/ and
        // fileEntity.getFilePath(), so the entity must hold a name relative to that folder; if no
        // file exists there, the method does nothing.
        StringBuilder builder = new StringBuilder();
        StringUtils.appendBaseDir(builder);
        builder.append(File.separator).append("PdfDownload/");
        File file = new File(builder + fileEntity.getFilePath());
        if (file.exists()) {
            // Hands the file as a file URI, with the MIME type from FileUtils.getMimeType, to
            // whichever app handles that type.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.fromFile(file);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String type = FileUtils.getMimeType(file);
            intent.setDataAndType(Uri.fromFile(file), type);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // With no app able to open the type, a toast asks the user to install a file
                // manager instead of letting the exception escape.
                Toast.makeText(this, "请安装文件管理器", Toast.LENGTH_SHORT).show();
            }
        }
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
        // The dialog is built once and reused; its HtmlActionListener is attached only at that
        // first creation.
        if (shareDialog == null) {
            shareDialog = new ShareAppAndFileDialog(this);
            shareDialog.setListener(new HtmlActionListener(this));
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
        renameDialog.setListener(new FileRenameCallback(this));
        renameDialog.show();
    }

    @Override
    public void onRecogEntity(RecogEntity entity) {
        // Recognition results are only logged under recogResult with an empty message.
        Log.v("recogResult", "");
    }


    /**
     * Conversion percentage, read and written by callbacks through getProgress and setProgress.
     */
    public int progress = 0;

    public int pollCount = 0; // 轮询次数
    /**
     * Server task id, stored through setTaskId and passed to queryStatus for polling.
     */
    public String task_id;
    public final void queryStatus(String task_id) {
        // Each poll uses a fresh FileUploader and a fresh HtmlProgressCallback bound to the given
        // task_id, so each reply is tied to the id it was started with.
        FileUploader uploader = new FileUploader();
        uploader.queryConverterStatus(this, filePath, task_id, new HtmlProgressCallback(this, task_id));
    }

    public String resultName;

    /**
     * 下载结果文件
     */
    public void downloadFile(String name, final String url) {
        // Saves url under name in the PdfDownload folder of the base dir, the folder preview reads
        // from; DownloadCallback receives the outcome.
        DownloadManager manager = DownloadManager.get();
        StringBuilder builder = new StringBuilder();
        StringUtils.appendBaseDir(builder);
        manager.download(url, StringUtils.joinPath(builder, File.separator, "PdfDownload")
                , name, new DownloadCallback(this));
    }

    /**
     * 创建转换任务
     *
     * @param responseBody
     * @throws JSONException
     */
    public final void createConverterTask(JSONObject responseBody) throws JSONException {
        // A JSON null data value prints as null and sends message 400 to the handler instead of
        // building a task; a missing data key throws JSONException to the caller, and a non-object
        // value fails the cast.
        if (!"null".equals(responseBody.get("data").toString())) {
            JSONObject data = (JSONObject) responseBody.get("data");
            Map<String, String> request = new HashMap<>();
            request.put("device_id", AppUtils.getAndroidId(this));
            request.put("device_type", "1");
            request.put("task_type", AppUtils.getConvertName(fileType));
            // Directory, hash and extension come from the server reply, while resource_name comes
            // from the file field set in submitTransRequest.
            request.put("resource_dir", data.getString("resource_dir"));
            request.put("resource_hash", data.getString("resource_hash"));
            request.put("resource_ext", data.getString("resource_ext"));
            request.put("resource_name", file.getName());
            FileUploader uploader = new FileUploader();
            // The task endpoint is baseUrl followed by /api/v1/converter_task; its reply goes to
            // HtmlTaskCallback.
            uploader.startConversion(ApiUrls.baseUrl + "/api/v1/converter_task", request, new HtmlTaskCallback(this));
        } else {
            handler.sendEmptyMessage(400);
        }
    }

    /**
     * Built during construction through the Handler(Callback) constructor, so it binds to the
     * looper of the thread creating the activity; ConvertHandler receives every message, including
     * the 400 from createConverterTask.
     */
    public Handler handler = new Handler(new ConvertHandler(this));

    /**
     * Forwards only result codes 3 and 4 to PayManager, dropping any other code; the second
     * argument passes through unchanged, and shareLink fills it with a url.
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
            // Any exception thrown while starting the upload closes the screen; results reported
            // later go to HtmlResultCallback.
            new FileUploader().uploadFile(ApiUrls.converterUploadUrl, filePath, response, new HtmlResultCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
            finishAndRecord();
        }
    }

    /**
     * The callbacks of this package call the download under this name.
     */
    public void downloadZip(String name, String url) {
        downloadFile(name, url);
    }

    // 以下静态方法供外部回调类读写本页面的状态
    public static TransitionBaseBinding getBinding(PdfToHtmlActivity activity) {
        // Each getter returns the field as it stands at call time, and each setter below returns
        // the value it stored, so callers can assign and use the value in one expression.
        return activity.transBinding;
    }

    public static File getResultFile(PdfToHtmlActivity activity) {
        return activity.outputFile;
    }

    public static File setResultFile(PdfToHtmlActivity activity, File file) {
        activity.outputFile = file;
        return file;
    }

    public static int getProgress(PdfToHtmlActivity activity) {
        return activity.progress;
    }

    public static int setProgress(PdfToHtmlActivity activity, int progress) {
        activity.progress = progress;
        return progress;
    }

    public static FileEntity getFileEntity(PdfToHtmlActivity activity) {
        return activity.fileEntity;
    }

    public static ClipboardManager getClipboard(PdfToHtmlActivity activity) {
        return activity.clipboardManager;
    }

    public static ClipboardManager setClipboard(PdfToHtmlActivity activity, ClipboardManager manager) {
        activity.clipboardManager = manager;
        return manager;
    }

    /**
     * The files_zip link of the finished task, kept in resultName.
     */
    public static String getZipUrl(PdfToHtmlActivity activity) {
        return activity.resultName;
    }

    public static String setZipUrl(PdfToHtmlActivity activity, String url) {
        activity.resultName = url;
        return url;
    }

    public static int getConvertCount(PdfToHtmlActivity activity) {
        return activity.pollCount;
    }

    public static Handler getHandler(PdfToHtmlActivity activity) {
        return activity.handler;
    }

    public static String getFilePath(PdfToHtmlActivity activity) {
        return activity.filePath;
    }

    public static String getConvertType(PdfToHtmlActivity activity) {
        return activity.fileType;
    }

    public static RecogManager getConverter(PdfToHtmlActivity activity) {
        return activity.recogManager;
    }

    public static String getTag(PdfToHtmlActivity activity) {
        // getTag, getLogTag, getZipLogTag and getFilesLogTag all return the same TAG.
        return activity.TAG;
    }

    public static String getLogTag(PdfToHtmlActivity activity) {
        return activity.TAG;
    }

    public static String getZipLogTag(PdfToHtmlActivity activity) {
        return activity.TAG;
    }

    public static String getFilesLogTag(PdfToHtmlActivity activity) {
        return activity.TAG;
    }

    public static String getTaskId(PdfToHtmlActivity activity) {
        return activity.task_id;
    }

    public static String setTaskId(PdfToHtmlActivity activity, String task_id) {
        activity.task_id = task_id;
        return task_id;
    }

    public static void createTask(PdfToHtmlActivity activity, TransResponse response) {
        // createTask runs uploadFile, while handleUploadResult is the wrapper that opens the
        // converter task.
        activity.uploadFile(response);
    }

    public static void handleUploadResult(PdfToHtmlActivity activity, JSONObject responseBody) throws JSONException {
        activity.createConverterTask(responseBody);
    }

    public static void queryProgress(PdfToHtmlActivity activity, String task_id) {
        activity.queryStatus(task_id);
    }

    public static void prepareConvert(PdfToHtmlActivity activity) {
        // prepareConvert starts recognition and startConvert sends the first request; neither
        // waits for the other.
        activity.startRecog();
    }

    public static void startConvert(PdfToHtmlActivity activity) {
        activity.submitTransRequest();
    }

    public static FileEntity handleSavedFile(PdfToHtmlActivity activity, FileEntity entity) {
        // Replaces fileEntity, so preview and rename then use the saved record's path.
        activity.fileEntity = entity;
        return entity;
    }

    public static void shareLink(PdfToHtmlActivity activity, int type, String url) {
        // Passes type and url straight to notifyResult, so only types 3 and 4 reach PayManager.
        activity.notifyResult(type, url);
    }
}
