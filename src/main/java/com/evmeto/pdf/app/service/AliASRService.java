/*
 * Bound service that owns a RecogManager and passes each RecogEntity it reports to the screens
 * over EventBus. onCreate makes the binder and the manager; onUnbind saves any recognition in
 * progress as a WAV, releases the manager and clears both fields. When memory is critical, an
 * in-progress recognition is saved or reported, then the manager is released and started again.
 */
package com.evmeto.pdf.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.evmeto.pdf.aliRecord.entity.RecogEntity;

import app.speech.SpeechRecorder;
import app.recog.SaveWavRunnable;
import app.recog.RecogManager;
import app.thread.ThreadPoolManager;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class AliASRService extends Service implements RecogManager.RecogListener {

    /**
     * Created in onCreate and set to null in onUnbind.
     */
    public RecogManager recognizer;

    public class LocalBinder extends Binder {
    }


    StringBuffer recogTx = new StringBuffer();

    @Override
    public void onRecogEntity(RecogEntity entity) {
        // The screens get every entity through EventBus, as from BaiduASRService.
        EventBus.getDefault().post(entity);
    }

    /**
     * Releases without clearing the field, so onTrimMemory can call start() on the same manager
     * afterwards.
     */
    public void release(){
        if (recognizer != null) {
            recognizer.release();
        }
    }

    /**
     * Made in onCreate and cleared in onUnbind, so a later onBind returns null unless onCreate
     * runs again.
     */
    public LocalBinder binder;

    @Override
    public IBinder onBind(Intent intent) {
        Log.d("AliASRService", "onBind");
        return binder;
    }

    @Override
    public void onCreate() {
        Log.d("AliASRService", "onCreate");
        binder = new LocalBinder();
        if (recognizer == null) {
            recognizer = new RecogManager(this);
        }

    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d("AliASRService", "onUnbind");

        if (recognizer != null) {

            if(binder!=null){
                // Saves what was recognised so far as a WAV with its text, before release()
                // deletes the recorded segments.
                SpeechRecorder recorder = recognizer.recognizer;
                // Saving happens only while recogStatus equals 2 and a SpeechRecorder exists; the
                // task runs on this thread, before release.
                if (recognizer.recogStatus == 2 && recorder != null) {
                    new SaveWavRunnable(recognizer, recorder.getResults(), 1).run();
                }
            }

            recognizer.release();
        }
        // Both fields are cleared even when recognizer was already null.
        recognizer = null;
        binder = null;

        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        Log.d("AliASRService", "onDestroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // Only the two most severe trim levels act, and only when a manager exists.
        if ((level == TRIM_MEMORY_RUNNING_CRITICAL||level==TRIM_MEMORY_COMPLETE)
                &&recognizer!=null) {
            if(recognizer.recogStatus == 2){

                SpeechRecorder recorder = recognizer.recognizer;
                if(recorder!=null){
                    List<String> results = recorder.getResults();
                    // An empty or null result list is not saved.
                    if (results != null && results.size() > 0) {
                        SaveWavRunnable task = new SaveWavRunnable(recognizer, results, 1);
                        task.run();
                    }
                } else {
                    // Without a recorder, a RecogEntity(9, false) goes to the manager's listener
                    // instead of a save.
                    RecogEntity entity = new RecogEntity(9, false);
                    RecogManager.RecogListener listener = recognizer.listener;
                    if (listener != null) {
                        listener.onRecogEntity(entity);
                    }
                }
                // Release, then start on the same object, so recognition resumes after memory is
                // freed.
                release();

                recognizer.start();

            }
        }
    }
}
