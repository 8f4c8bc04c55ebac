/*
 * Turns recorder messages into listener calls on the main thread, keyed by message.what. Messages
 * without an object are status codes, code 11 carries a volume, and others carry a JSON result
 * text.
 */
package app.speech;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.log.AppUtils;
import app.recog.RecogManager;

import org.json.JSONException;
import org.json.JSONObject;

public class RecorderHandler extends Handler {
    public RecogCallback listener;

    public RecorderHandler(RecogCallback listener) {
        super(Looper.getMainLooper());
        this.listener = listener;
    }

    public void handleMessage(Message message) {
        int what = message.what;
        Object obj = message.obj;
        // Code 6 is reported as status 4 after an error toast, then as 6 itself, so the listener
        // sees both.
        if (obj == null) {
            if (what == 6) {
                AppUtils.showShortToast("语音识别出错");
                ((RecogManager) this.listener).onStatusChanged(4);
            }

            ((RecogManager) this.listener).onStatusChanged(what);
        } else if (what == 11) {
            RecogCallback callback = this.listener;
            ((RecogManager) callback).onVolumeChanged(((Integer) obj).intValue());
        } else {
            // Empty or null text is dropped with no callback.
            String text = (String) obj;
            if (text != null && !text.equals("")) {
                try {
                    JSONObject json = new JSONObject(text);
                    if (json.getJSONObject("payload") == null) {
                        return;
                    }

                    String result = json.getJSONObject("payload").getString("result");

                    // The value is unused, but a payload without an integer time throws and falls
                    // through to the status report below.
                    json.getJSONObject("payload").getInt("time");
                    // Code 9 delivers an interim result and 10 a final one; other codes return
                    // without a callback.
                    switch (message.what) {
                        case 9: {
                            ((RecogManager) this.listener).onTempResult(result);

                            return;
                        }
                        case 10: {
                            ((RecogManager) this.listener).onFinalResult(result);

                            return;
                        }
                        default: {
                            return;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((RecogManager) this.listener).onStatusChanged(what);
            }
        }
    }
}
