/*
 * Thread that shows one Toast from a thread of its own, preparing a Looper first because Toast
 * needs one on the calling thread; loop() then keeps that thread processing the toast's messages.
 */
package app.log;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

public final class ToastThread extends Thread {

    public final Context context;

    public final String message;

    public final int length;

    public ToastThread(Context context, String msg, int len) {
        this.context = context;
        message = msg;
        length = len;
    }

    @Override
    public void run() {
        Looper.prepare();
        Toast.makeText(context, message, length).show();
        Looper.loop();
    }
}
