/*
 * Base class for receivers of speech recognition events, with one method per engine event and an
 * integer status field that starts at 2. By default onLoaded and onUnloaded do nothing, and
 * onAudioData must be implemented. Every other callback throws a NullPointerException unless a
 * subclass overrides it.
 */
package app.speech.event;

import app.speech.RecogResult;

/**
 * 识别EventListener。
 */


public abstract class RecogListener {

    /**
     * RecogEventAdapter sets this field to 6 when a semantic-understanding result arrives.
     */
    public int status=2;


    /**
     * asr.loaded: 语音识别核心库加载完毕
     */

   public void onLoaded() {
    }

    /**
     * asr.unloaded: 语音识别核心库卸载完毕
     */
    public void onUnloaded() {
    }

    /**
     * asr.ready: 准备就绪，可以开始说话
     */
    public void onReady() {
        // Throwing null raises a NullPointerException, so a subclass that can receive this event
        // must override the method.
        throw null;
    }

    /**
     * asr.begin: 用户说话开始
     */
    public void onBegin() {
        throw null;
    }

    public void onBlankStart() {
        throw null;
    }

    public void onBlankEnd() {
        throw null;
    }

    /*
    * asr.long-speech.finish: 长语音结束
    * */
    public void onLongSpeechFinish() {
        throw null;
    }

    /**
     * asr.volume: 音量百分比以及音量
     */


    public void onVolume(int volumePercent, int volume) {
        throw null;
    }

    /**
     * asr.audio: 录音数据
     * */

    public abstract void onAudioData(byte[] data, int offset, int length);

    /**
     * asr.finish: 识别出错
     */

   public void onError(int errorCode, int subErrorCode, String message, RecogResult recogResult) {
        throw null;
    }

    /*
    * asr.finish: 识别正常结束
    * */
    public void onFinish(RecogResult recogResult) {
        throw null;
    }

    /**
     * asr.partial: 最终识别结果
     */
  public   void onFinalResult(String[] results,RecogResult recogResult) {
        throw null;
    }
    /*
    * asr.partial: 临时识别结果
    * */
  public   void onPartialResult(String[] results,RecogResult recogResult) {
        throw null;
    }

}
