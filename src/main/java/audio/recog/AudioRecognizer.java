/*
 * Drives one recognition session. Start posts the elapsed-time ticker and starts the engine; stop
 * and cancel freeze the timer before they call the engine. Every transition goes through
 * updateStatus, which forwards the number to the listener. Recording time adds up across
 * start/stop cycles in elapsedMs.
 */
package audio.recog;

import android.os.Handler;

import app.log.AppUtils;
import audio.recog.engine.RecognitionEngine;
import audio.recog.listener.RecognizerListener;

import java.util.ArrayList;
import java.util.List;

public class AudioRecognizer extends RecognizerBase implements Recognizer {

  /**
   * 已经识别的结果
   */
  public List<String> results = new ArrayList<>();
  /**
   * 已经过时间
   */
  public long elapsedMs;
  /**
   * 每次开始录音的时间戳
   */
  public long startTimeMillis;
  /**
   * Posted on the handler at start and removed in stopTimer; it reads startTimeMillis and
   * elapsedMs from this object.
   */
  public Runnable ticker = new ElapsedTicker(this);
  /**
   * 当前识别状态
   */
  public int recogStatus;
  public RecognizerListener listener;
  public boolean paused;

  public AudioRecognizer(RecognizerListener listener) {
    this.listener = listener;
  }

  /**
   * 开始识别；silenceTimeoutMs 0 为长语音
   */
  public void startRecognition() {
    log("startRecog");
    startTimeMillis = System.currentTimeMillis();
    handler.post(ticker);
    updateStatus(2);
    if (engine != null) {
      // The silence timeout reaches the engine as a JSON parameter; with the default of 800 the
      // string is {"vad.endpoint-timeout":800}.
      engine.start("{\"vad.endpoint-timeout\":" + silenceTimeoutMs + "}");
    }
  }

  @Override
  public void cancelRecognition() {
    log("canelRecog");
    stopTimer();
    updateStatus(5);
    if (engine != null) {
      engine.cancel();
    }
  }

  public final void stopTimer() {
    // Adds only the running span: a start at 1000 and a stop at 3500 adds 2500. Zeroing
    // startTimeMillis then stops the ticker from reposting itself and makes a second stop add
    // nothing.
    if (startTimeMillis > 0) {
      elapsedMs += System.currentTimeMillis() - startTimeMillis;
    }
    startTimeMillis = 0;
    handler.removeCallbacks(ticker);
  }


  @Override
  public void stopRecognition() {
    log("stopRecog");
    stopTimer();
    updateStatus(4);
    if (engine != null) {
      engine.stop();
    }
  }

  @Override public void release() {
    Handler handler = this.handler;
    if (handler != null) {
      // 防止内存泄漏
      handler.removeCallbacksAndMessages(null);
    }
    this.handler = null;
    // Teardown runs only when an event manager exists, and it resets the static loaded and
    // initialized flags that all engines share.
    if (engine != null && engine.eventManager != null) {
      engine.cancel();
      if (RecognitionEngine.engineLoaded) {
        engine.eventManager.send("", null, null, 0, 0);
        RecognitionEngine.engineLoaded = false;
      }
      engine.eventManager.unregisterListener(engine.eventListener);
      engine.eventManager = null;
      RecognitionEngine.initialized = false;
    }
    listener = null;
    if (this.handler != null) {
      this.handler.removeCallbacks(ticker);
    }
  }

  public void updateStatus(int status) {
    recogStatus = status;
    // Status 6 shows the error toast and stops recognition. stopRecognition reports 4 to the
    // listener before this call reports 6, so recogStatus ends as 4.
    if (status == 6) {
      AppUtils.showShortToast("语音识别出错");
      stopRecognition();
    }

    if (listener != null) {
      listener.onStatusChanged(status);
    }
  }
}
