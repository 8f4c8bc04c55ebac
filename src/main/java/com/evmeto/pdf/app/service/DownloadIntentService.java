/*
 * IntentService that downloads files on its worker thread for two actions. SPEECH_BG parses a JSON
 * extra into a SpeechBgAudioEntity and downloads its file_path into the speech background folder
 * under the entity's file name. FILE downloads a URL extra into the temp audio folder with the
 * given name and tag. Both build a DownloadTask with identical settings and enqueue it with a new
 * DownloadTaskListener. A missing JSON or a failed parse posts DownloadMessage(4), and other
 * actions are ignored.
 */
package com.evmeto.pdf.app.service;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.log.CommonUtils;
import com.evmeto.pdf.db.entity.SpeechBgAudioEntity;
import com.liulishuo.okdownload.DownloadTask;

import app.service.callback.DownloadTaskListener;
import app.message.DownloadMessage;
import app.audio.MediaUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class DownloadIntentService extends IntentService {


    /**
     * Empty body, so calls to log and logTo produce no output.
     */
    public final void log(String msg) {
    }

    /**
     * Static helper that forwards to log on the given instance.
     */
    public static void logTo(DownloadIntentService service, String msg) {
        service.log(msg);
    }

    public DownloadIntentService() {
        super("DownloadIntentService");
    }


    @Override
    public void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if ("com.lb.recordIdentify.app.service.action.SPEECH_BG".equals(action)) {
                final String json = intent.getStringExtra("com.lb.recordIdentify.app.service.extra.JSON");
                // A null or empty JSON extra posts failure code 4 without downloading.
                if (TextUtils.isEmpty(json)) {
                    postFailure();
                } else {
                    log("json=" + json);
                    SpeechBgAudioEntity entity = CommonUtils.fromJson(json, SpeechBgAudioEntity.class);
                    // A JSON string that does not parse into an entity also posts failure.
                    if (entity == null) {
                        postFailure();
                    } else {
                        String remotePath = entity.getFile_path();

                        String localParentPath = MediaUtils.getSpeechBgDir();
                        // The URI names the parent folder; the file name is passed separately to
                        // the task.
                        Uri uri = Uri.fromFile(new File(localParentPath));
                        String localFileName = entity.getFile_name();
                        // Same constructor arguments as the FILE branch, so both downloads share
                        // one configuration.
                        DownloadTask task = new DownloadTask(
                                remotePath, uri,
                                10, 4096, 16384, 65536,
                                2000, true, 100,
                                null, localFileName, false,
                                false, null, null,
                                null);


                        submitTask(task);
                    }
                }
            }else if("com.lb.recordIdentify.app.service.action.FILE".equals(action)){
                //下载文件
                final String remotePath = intent.getStringExtra("com.lb.recordIdentify.app.service.extra.URL");
                final String localFileName = intent.getStringExtra("com.lb.recordIdentify.app.service.extra.FILE_NAME");
                final String fileTag = intent.getStringExtra("com.lb.recordIdentify.app.service.extra.FILE_TAG");

                String localParentPath = MediaUtils.getTempAudioDir();
                Uri uri = Uri.fromFile(new File(localParentPath));
                DownloadTask task = new DownloadTask(
                        remotePath, uri,
                        10, 4096, 16384, 65536,
                        2000, true, 100,
                        null, localFileName, false,
                        false, null, null,
                        null);
                // The FILE_TAG extra travels with the task as its tag.
                task.setTag(fileTag);
                submitTask(task);
            }
        }
    }

    /**
     * Posts DownloadMessage(4) on the default EventBus; both SPEECH_BG failure paths use it.
     */
    public final void postFailure() {
        DownloadMessage message = new DownloadMessage(4);
        EventBus.getDefault().post(message);
    }


    /**
     * Each task gets its own listener bound to this service; enqueue returns at once and the
     * download runs on OkDownload's threads, after onHandleIntent may have finished.
     */
    public final void submitTask(DownloadTask task) {
        DownloadTaskListener listener = new DownloadTaskListener(this);
        // Sets the listener and hands the task to OkDownload's download dispatcher.
        task.enqueue(listener);

    }


}
