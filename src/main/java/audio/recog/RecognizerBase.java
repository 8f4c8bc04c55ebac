/*
 * Holds state that recognizers share: the engine, a handler created at construction, the silence
 * timeout sent on start, and session flags.
 */
package audio.recog;

import android.text.TextUtils;
import android.util.Log;

import audio.recog.config.RecognizerConfig;
import audio.recog.engine.RecognitionEngine;

import java.lang.ref.WeakReference;

public abstract class RecognizerBase {
  public String[] permission = RecognizerConfig.permissions;

  public RecognitionEngine engine;
  public RecognizerHandler handler;
  /**
   * 静音超时
   */
  public int silenceTimeoutMs = 800;

  public boolean recording, cancelled;

  /**
   * 已初始化 / 正在识别
   */
  public boolean inited, running;


  protected RecognizerBase() {
    // The handler holds this object only weakly, so queued messages don't keep the recognizer
    // alive.
    handler = new RecognizerHandler(new WeakReference<RecognizerBase>(this));
  }

  public void log(String m) {
    if (!TextUtils.isEmpty(m)) {
      Log.d("AppBaiduAudioRecog", m);
    }
  }
}
