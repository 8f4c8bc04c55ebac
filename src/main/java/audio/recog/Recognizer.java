/*
 * Session controls a recognizer exposes: cancel, stop, release on destroy, and status updates.
 */
package audio.recog;

public interface Recognizer {
  /**
   * 取消(当前录音不继续识别)
   */
  void cancelRecognition();

  /**
   * 停止识别
   */
  void stopRecognition();

  /**
   * 只要activity执行onDestory 就执行，不要持有activit的引用，防止内存泄漏
   */
  void release();

  void updateStatus(int status);
}
