/*
 * Bridges speech-recogniser callbacks to an Android Handler and to one shared engine flag. Load
 * and unload events set the static RecognitionEngine.engineLoaded directly, while results, errors
 * and finishes go through send onto the handler's queue.
 */
package app.asr.listener;

import android.os.Handler;

import app.speech.RecogResult;
import app.speech.event.RecogListener;
import audio.recog.engine.RecognitionEngine;

/**
 * Hands recognition events to the recogniser's handler as messages: 10001 an interim text, 10002 a
 * final text, 10003 an error code followed by 10004, and 7 when recognition has finished. The
 * other events are not passed on.
 */
public class HandlerListener extends RecogListener {
    public final Handler handler;

    public HandlerListener(Handler handler) {
        this.handler = handler;
    }

    /**
     * obtainMessage fills in what and obj, so the receiver finds the text or boxed error code in
     * msg.obj. A null handler drops the message without notice.
     */
    public final void send(int what, Object obj) {
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(what, obj));
        }
    }

    @Override
    public void onLoaded() {
        RecognitionEngine.engineLoaded = true;
    }

    @Override
    public void onUnloaded() {
        RecognitionEngine.engineLoaded = false;
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void onBlankStart() {
    }

    @Override
    public void onBlankEnd() {
    }

    @Override
    public void onLongSpeechFinish() {
        // Both this and onFinish send 7, so the receiver cannot tell a long-speech end from a
        // normal finish.
        send(7, null);
    }

    @Override
    public void onVolume(int volumePercent, int volume) {
    }

    @Override
    public void onAudioData(byte[] data, int offset, int length) {
    }

    @Override
    public void onError(int errorCode, int subErrorCode, String message, RecogResult recogResult) {
        // Posted to the same handler in this order, so the receiver sees 10003 before 10004.
        send(10003, errorCode);
        send(10004, null);
    }

    @Override
    public void onFinish(RecogResult recogResult) {
        send(7, null);
    }

    @Override
    public void onFinalResult(String[] results, RecogResult recogResult) {
        // Only the first candidate is passed on; a null or empty array sends nothing.
        if (results != null && results.length > 0) {
            send(10002, results[0]);
        }
    }

    @Override
    public void onPartialResult(String[] results, RecogResult recogResult) {
        if (results != null && results.length > 0) {
            send(10001, results[0]);
        }
    }
}
