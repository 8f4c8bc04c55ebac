/*
 * Shows one file's name and downloads it on request. onCreate reads "down_url" and "file_name"
 * from the intent and connects the back and download buttons to listener classes. startDownload
 * passes the URL, a target folder and the file name to DownloadManager along with a
 * DownloadCallback. The static accessors let those helper classes read the URL and handler and
 * start a download.
 */
package com.evmeto.pdf.app.moreFunctions;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.evmeto.pdf.aliRecord.entity.RecogEntity;
import com.xunda.pdf.tool.R;

import app.recog.RecogManager;
import app.download.ui.DownloadActionClickListener;
import app.download.ui.DownloadBackClickListener;
import app.download.ui.DownloadCallback;
import app.download.ui.DownloadHandler;
import app.log.DownloadManager;
import app.text.StringUtils;

import java.io.File;

public class DownLoadActivity extends Activity implements RecogManager.RecogListener {


    public String downUrl, file_name;
    /**
     * Handler(Callback) binds to the looper of the thread that builds the activity, the main
     * thread, so DownloadHandler handles posted messages there.
     */
    public Handler handler = new Handler(new DownloadHandler(this));

    public static String getDownUrl(DownLoadActivity activity) {
        return activity.downUrl;
    }

    public static Handler getHandler(DownLoadActivity activity) {
        return activity.handler;
    }

    /**
     * requestDownload and download both just call startDownload.
     */
    public static void requestDownload(DownLoadActivity activity, String downUrl) {
        activity.startDownload(downUrl);
    }

    public static void download(DownLoadActivity activity, String downUrl) {
        activity.startDownload(downUrl);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dow_load);
        downUrl = getIntent().getStringExtra("down_url");
        file_name = getIntent().getStringExtra("file_name");
        ((TextView) findViewById(R.id.tv_file_name)).setText(file_name);
        findViewById(R.id.back).setOnClickListener(new DownloadBackClickListener(this));
        findViewById(R.id.tv_dowm).setOnClickListener(new DownloadActionClickListener(this));
    }

    /**
     * Recognition results are ignored here.
     */
    @Override
    public void onRecogEntity(RecogEntity recogEntity) {

    }

    public final void startDownload(String downUrl) {
        DownloadManager manager = DownloadManager.get();
        // The folder is the prefix from StringUtils.appendPrefix followed by the separator and
        // "Download"; the saved name is file_name from the intent, which is null if that extra is
        // missing.
        StringBuilder builder = new StringBuilder();
        StringUtils.appendPrefix(builder);
        manager.download(downUrl, StringUtils.appendAndBuild(builder, File.separator, "Download"), file_name, new DownloadCallback(this));
    }
}
