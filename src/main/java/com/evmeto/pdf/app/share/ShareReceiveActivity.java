/*
 * Receives files sent to the app through share and view intents and imports each one into the
 * media file directory. onCreate picks the URIs by intent action and schedules one
 * handleSharedFile call per URI on RxJava's single scheduler. Those calls therefore run one after
 * another, off the main thread. Each call copies the stream and registers an audio entity. It then
 * emits its success flag on the main thread to ShareResultConsumer, together with the
 * ShareResultHandler built in onCreate, or null for view intents. onDestroy disposes the latest
 * result subscription.
 */
package com.evmeto.pdf.app.share;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.dialog.simple.SimpleConfirmDialog;
import com.xunda.pdf.tool.R;

import app.share.listener.ShareResultConsumer;
import app.share.listener.ShareResultHandler;
import app.log.AppUtils;
import app.log.FileUtils;
import app.audio.MediaUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ShareReceiveActivity extends AppCompatActivity {

    public Disposable disposable;
    public SimpleConfirmDialog confirmDialog;
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_receive);
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        // Created empty and passed to the one handler that every scheduled call shares.
        ArrayList<String> fileNameList = new ArrayList<>();
        Handler.Callback handler = new ShareResultHandler(this,fileNameList);
        // A null MIME type skips every branch. For a single send, only types starting with audio
        // are imported and other types are ignored.
        if (Intent.ACTION_SEND.equals(action) && type != null) {

            Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (type.startsWith("audio")) {
                String name = FileUtils.getFileName(this, uri);
                Schedulers.single().scheduleDirect(() -> handleSharedFile(name, uri, handler));
            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
            ArrayList<Uri> uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            // The file count goes to the handler synchronously in the what field, before any copy
            // is scheduled.
            Message message = new Message();
            message.what = uris.size();
            handler.handleMessage(message);
            for (Uri uri : uris) {
                String name = FileUtils.getFileName(this, uri);
                Schedulers.single().scheduleDirect(() -> handleSharedFile(name, uri, handler));
            }
        }else if(Intent.ACTION_VIEW.equals(action)&& type != null){
            Uri uriData = intent.getData();
            if (uriData != null) {
                String scheme = uriData.getScheme();
                String host = uriData.getHost();
                // getPort returns -1 when the URI has no port, so the log then shows -1.
                String port = uriData.getPort()+"";
                String path = uriData.getPath();
                String query = uriData.getQuery();
                Log.d("ShareReceiveActivity", "scheme=" + scheme + " host=" + host + " port=" + port + " path=" + path + " query=" + query);
                // For hosts ending in fileprovider, the URI path itself is used as the name handed
                // to splitFileName. Other URIs ask FileUtils for a name.
                if(host != null && host.endsWith("fileprovider")){
                    Schedulers.single().scheduleDirect(() -> handleSharedFile(path, uriData, null));

                }else {
                    String name = FileUtils.getFileName(this, uriData);
                    Schedulers.single().scheduleDirect(() -> handleSharedFile(name, uriData, null));
                }
            }
        }
    }

    /**
     * Runs off the main thread (onCreate hands each file to Schedulers.single(), one at a time).
     * Copies one URI into the file directory, registers it as an audio entity and publishes the
     * outcome to ShareResultConsumer. isNull stays true only when the name splits into exactly two
     * parts and nothing throws.
     */
    public final void handleSharedFile(String name, Uri uri, Handler.Callback handler) {
        AppUtils.logError("接受文件路径及uri" + uri.toString() + "<>" + name);
        String[] nameArray = MediaUtils.splitFileName(name);
        boolean isNull = true;
        if (nameArray != null && nameArray.length == 2) {
            String origName = nameArray[0];
            String format = nameArray[1];
            // The suffix is passed with its leading dot; the returned name is used both for the
            // stored file and for the entity.
            String finalName = FileUtils.renameIfExists(origName, "." + format, 0);
            // Same location as target below, built as a string for the size and duration lookups
            // after the copy.
            String path = MediaUtils.getFileDir() + '/' + finalName;
            InputStream inputStream = null;
            FileOutputStream outputStream = null;
            try {
                File target = new File(MediaUtils.getFileDir(), finalName);
                // Canonical paths catch names containing .. or separators that would resolve
                // outside the directory. The throw is caught below and reported as failure.
                if (!isInsideDir(new File(MediaUtils.getFileDir(), "."), target)) {
                    throw new IOException("Invalid file name: " + finalName);
                }
                inputStream = IApplication.instance.getContentResolver().openInputStream(uri);
                outputStream = new FileOutputStream(target);
                FileUtils.copyStream(inputStream, outputStream);
                // Size and duration are read from the written file, so this call must come after
                // copyStream.
                MediaUtils.createAudioFileEntity(finalName, true, AppUtils.getFileSize(path), MediaUtils.getAudioDuration(path));
            } catch (Exception e) {
                Log.d("ShareReceiveActivity", e.toString());
                isNull = false;
            } finally {
                // Each stream closes in its own try, so a failed close of one still lets the other
                // close.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        } else {
            isNull = false;
        }
        Boolean isOk = isNull;
        // observeOn delivers the flag to the consumer on the main thread. Each call overwrites
        // disposable, so only the latest subscription is held for onDestroy.
        disposable = Observable.just(isOk)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShareResultConsumer(this, handler));
    }


    /**
     * Example: base /data/files with target /data/files/a.wav passes. /data/files2/a.wav fails
     * because the separator is appended to the prefix first. /data/files/../b.wav resolves to
     * /data/b.wav and fails.
     */
    private static boolean isInsideDir(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.startsWith(prefix);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when no result was ever emitted or the subscription is already disposed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        // Only drops the reference; no dismiss is called here.
        if (confirmDialog != null) {
            confirmDialog = null;
        }
    }
}
