package audio.recog.listener;

/**
 * 关联识别activity 回调监听
 *
 */
public interface RecognizerListener {

  /**
   * 请求权限
   */
  void requestPermissions(String[] permissions);

  /**
   * 是否全局权限
   */
  boolean hasPermissions(String[] permissions);

  /**
   * 修改status
   */
  void onStatusChanged(int status);

  /**
   * 录音时间回调
   */
  void onElapsedChanged(long elapsed);

  /**
   * 识别结果
   */
  void onResult(String result);

  /**
   * 错误信息
   */
  void onError(String error);

  /**
   * 错误码
   */
  void onErrorCode(int code);
}
