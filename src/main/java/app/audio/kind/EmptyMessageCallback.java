/*
 * Handler callback that reads msg.what and returns false for every message, so the Handler's own
 * handleMessage still runs.
 */
package app.audio.kind;

import android.os.Handler;
import android.os.Message;

public class EmptyMessageCallback implements Handler.Callback {
    public EmptyMessageCallback(AudioKindFileFragment fragment) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        int what = msg.what;
        return false;
    }
}
