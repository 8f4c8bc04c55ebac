/*
 * Collects share results and, once the expected number has arrived, opens the main screen and
 * closes the share activity.
 */
package app.share.listener;

import android.os.Handler;
import android.os.Message;

import com.evmeto.pdf.app.main.MainActivity;
import com.evmeto.pdf.app.share.ShareReceiveActivity;

import java.util.List;

public class ShareResultHandler implements Handler.Callback {
    public final ShareReceiveActivity activity;
    public final List results;
    /**
     * Starts at 1, so a single result completes the flow unless a message sets another count.
     */
    public int expectedCount;

    public ShareResultHandler(ShareReceiveActivity shareReceiveActivity, List results) {
        this.activity = shareReceiveActivity;
        this.results = results;
        this.expectedCount = 1;
    }

    public boolean handleMessage(Message message) {
        int i = message.what;
        // a non-zero what carries the number of results to wait for
        if (i != 0) {
            this.expectedCount = i;
        }
        Object obj = message.obj;
        if (obj != null) {
            this.results.add((Boolean) obj);
        }
        // Fires only on exact equality: with what=3 on the first message, the third non-null
        // result triggers navigation, and a fourth would not repeat it.
        if (this.results.size() == this.expectedCount) {
            MainActivity.start(this.activity, 1, 1, null);
            this.activity.finish();
        }
        return false;
    }

}
