/*
 * Supplies the permission names that RecognizerBase assigns to its permission field.
 */
package audio.recog.config;

import app.audio.MediaUtils;

/**
 * 配置
 */
public class RecognizerConfig {

  /**
   * Each RecognizerBase holds this same array reference, so changing an element changes it for all
   * of them.
   */
  public static final String[] permissions = {
      "android.permission.RECORD_AUDIO",
      "android.permission.ACCESS_NETWORK_STATE",
      "android.permission.INTERNET",
      "android.permission.WRITE_EXTERNAL_STORAGE"
  };

  static {
    /*
     * 识别PCM 的路径
     */
    String textPcmPath = MediaUtils.getPcmDir() + "/tempBaiduPcm.pcm";
  }
}
