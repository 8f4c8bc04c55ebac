/*
 * Turns engine messages into recognizer actions. Result text, error text and error code go to the
 * listener, code 10004 sets status 6, and unknown codes are logged with their payload.
 */
package audio.recog;

import android.os.Handler;
import android.os.Message;

import app.log.AppUtils;
import app.text.StringUtils;

import java.lang.ref.WeakReference;

public class RecognizerHandler extends Handler {
  public WeakReference<RecognizerBase> recognizerRef;

  public RecognizerHandler(WeakReference<RecognizerBase> recognizerRef) {
    this.recognizerRef = recognizerRef;
  }

  @Override public void handleMessage(Message msg) {
    RecognizerBase ref = recognizerRef.get();
    // Once the recognizer has been collected, pending messages are dropped.
    if (ref == null) return;

    // The cast requires the referent to be an AudioRecognizer.
    AudioRecognizer recognizer = (AudioRecognizer) ref;
    switch (msg.what) {
      case 6:
        recognizer.log("");

        break;

      case 10004:
        recognizer.log("");
        recognizer.updateStatus(6);
        break;

      case 7:
        recognizer.log("");
        // Only status 4 leads to a cancel and only status 8 becomes 7; any other status is left
        // unchanged.
        if (recognizer.recogStatus == 4) {
          recognizer.cancelRecognition();
        } else if (recognizer.recogStatus == 8) {
          recognizer.updateStatus(7);
        }
        break;

      case 10001:
        if (recognizer.listener != null) {
          recognizer.listener.onResult((String) msg.obj);
        }
        break;

      case 10002:
        if (recognizer.listener != null) {
          recognizer.listener.onError((String) msg.obj);
        }
        break;

      case 10003:
        if (recognizer.listener != null) {
          // The payload must be a non-null Integer, because it is unboxed for onErrorCode.
          recognizer.listener.onErrorCode((Integer) msg.obj);
        }
        break;

      default:
        String string = msg.obj != null ? msg.obj.toString() : "";
        AppUtils.log(StringUtils.newBuilder("").append(msg.what).append("  ").append(string).toString());
        break;
    }
  }
}
