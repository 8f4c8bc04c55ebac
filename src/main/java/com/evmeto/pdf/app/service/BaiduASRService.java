/*
 * Bridges an AudioRecognizer to the screens over EventBus. A DefaultAsrEntity event builds the
 * recognizer on first use and starts recognition. Recognizer callbacks become AsrServiceEntity
 * codes, and results and errors collect in recogTx. Unbinding or a critical memory trim saves an
 * in-progress recognition as a merged WAV carrying that text, then releases the recognizer. The
 * service registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.evmeto.pdf.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import app.log.CommonUtils;
import com.evmeto.pdf.IApplication;
import com.hjq.permissions.XXPermissions;

import app.recorder.entity.AsrServiceEntity;
import app.recorder.entity.AsrEntity;
import app.recorder.entity.DefaultAsrEntity;
import audio.recog.AudioRecognizer;
import audio.recog.engine.RecognitionEngine;
import app.asr.listener.HandlerListener;
import audio.recog.listener.RecognizerListener;
import app.log.AppUtils;
import app.log.DateUtils;
import app.audio.MediaUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class BaiduASRService extends Service implements RecognizerListener {

    /**
     * Built by initRecognizer, which also replaces it after a memory trim, and set to null in
     * onUnbind.
     */
    public AudioRecognizer recognizer;

    /**
     * Holds results and error messages in arrival order; cleared on status 5 and stored with the
     * saved recording.
     */
    public StringBuffer recogTx = new StringBuffer();

    @Override
    public void onError(String msg) {
        // Errors go into the same text as results, and both post code 8.
        recogTx.append(msg);
        AsrServiceEntity entity = new AsrServiceEntity(8, true);
        postEvent(entity);
    }

    @Override
    public void onResult(String result) {
        AsrServiceEntity entity = new AsrServiceEntity(8, true);
        recogTx.append(result);
        postEvent(entity);
    }

    /**
     * Posts on the default bus; each subscriber receives it on the thread its own thread mode
     * picks.
     */
    public final void postEvent(AsrEntity entity) {
        EventBus.getDefault().post(entity);
    }

    @Override
    public boolean hasPermissions(String[] permissions) {
        // Checks the permissions against the application instance through XXPermissions.
        return XXPermissions.isHasPermission(IApplication.instance,permissions);
    }

    @Override
    public void requestPermissions(String[] permission) {
        // Does not ask for the permission itself; it posts AsrServiceEntity(1, false) for a screen
        // to act on.
        postEvent(new AsrServiceEntity(1, false));
    }

    @Override
    public void onStatusChanged(int status) {
        // Maps recognizer status to event code: 1 gives 1, 2 gives 3, 4 gives 5, and 6 and 7 both
        // give 4. Status 5 clears the text and gives 10, and any other status posts nothing. For
        // example, onStatusChanged(2) posts AsrServiceEntity(3, true).
        switch (status) {
            case 1:
                postEvent(new AsrServiceEntity(1,true));
                break;
            case 2:
                postEvent(new AsrServiceEntity(3,true));
                break;
            case 4:
                postEvent(new AsrServiceEntity(5,true));
                break;
            case 6:
                postEvent(new AsrServiceEntity(4,true));
                break;
            case 5:
                // Cleared before the event is posted, so subscribers see an empty text.
                recogTx.setLength(0);
                postEvent(new AsrServiceEntity(10,true));
                break;
            case 7:
                postEvent(new AsrServiceEntity(4,true));
                break;
        }
    }

    @Override
    public void onErrorCode(int errorCode) {
        postEvent(new AsrServiceEntity(7, true));
    }

    @Override
    public void onElapsedChanged(long elapsed) {
        postEvent(new AsrServiceEntity(6,true));
    }


    @Override
    public void onCreate() {
        Log.d("BaiduASRService", "onCreate");

        // Needed for eventBusEntity to receive events; it pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);

    }



    @Override
    public IBinder onBind(Intent intent) {
        // A new plain Binder on each bind; it gives clients no reference to this service.
        Binder binder = new Binder();
        Log.d("BaiduASRService", "onBind");
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d("BaiduASRService", "onUnbind");

        // saveRecording reads recognizer.results, so it must run before release.
        if (recognizer != null) {

            //保存
            saveRecording();

            postEvent(new AsrServiceEntity(10,true));

            recognizer.release();
        }
        recognizer = null;

        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        Log.d("BaiduASRService", "onDestroy");

        EventBus.getDefault().unregister(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // On critical memory the recording is saved, the recognizer released and a new one built,
        // then code 20 is posted.
        if ((level == TRIM_MEMORY_RUNNING_CRITICAL||level==TRIM_MEMORY_COMPLETE)
                &&recognizer!=null) {


            this.saveRecording();

            recognizer.release();
            // Replaces the field with a new AudioRecognizer, so the released one is dropped.
            this.initRecognizer();

            AsrServiceEntity entity = new AsrServiceEntity(20, true);
            postEvent(entity);

        }
    }

    /**
     * Builds a fresh recognizer with silenceTimeoutMs 0, marked inited and running. If the
     * permissions are held, it gets a RecognitionEngine fed through a HandlerListener on its
     * handler and moves to status 1. Otherwise the permission request goes through its listener.
     */
    public final void initRecognizer() {
        this.recognizer = new AudioRecognizer(this);
        AudioRecognizer recognizer = this.recognizer;
        recognizer.silenceTimeoutMs = 0;
        recognizer.inited = true;
        recognizer.running = true;
        if (recognizer.listener.hasPermissions(recognizer.permission)) {
            HandlerListener handlerListener = new HandlerListener(recognizer.handler);
            recognizer.engine = new RecognitionEngine(IApplication.instance, handlerListener);
            recognizer.updateStatus(1);
        } else {
            recognizer.listener.requestPermissions(recognizer.permission);
        }
    }

    /**
     * Saves only when recogStatus equals 2, and expects recognizer to be non-null, which both
     * callers check. It cancels recognition and merges the result segments into a WAV named from
     * the current timestamp under MediaUtils.getFileDir(). It then creates an audio file entry of
     * type 7 with recogTx, the file size and its duration.
     */
    public final void saveRecording() {
        AudioRecognizer recognizer = this.recognizer;
        if(recognizer.recogStatus == 2){

            recognizer.cancelRecognition();
            List<String> results = this.recognizer.results;

            String fileName  = DateUtils.formatFileTimestamp(System.currentTimeMillis()) + ".wav";
            String path = MediaUtils.getFileDir() + "/" + fileName ;

            // Joins the segment list from the recognizer into the single file at path.
            CommonUtils.mergeAudio(results, path);

            long size = AppUtils.getFileSize(path);
            MediaUtils.createAudioFileEntityWithType(fileName, false, 7, recogTx.toString(), size, MediaUtils.getAudioDuration(path));

        }
    }


    /**
     * POSTING delivers on the poster's thread, so recognition starts on whichever thread sent the
     * request.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void eventBusEntity(DefaultAsrEntity repositoryEntity) {
        if (repositoryEntity != null) {
            // A screen's request to recognise: the recognizer is made on first use.
            if (recognizer == null) {
                initRecognizer();
            }
            recognizer.startRecognition();
        }
    }
}
