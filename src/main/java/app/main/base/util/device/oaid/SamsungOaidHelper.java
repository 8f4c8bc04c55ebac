package app.main.base.util.device.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * The connection to Samsung's device id service: once bound, the service's binder is put into
 * queue, where the caller takes it.
 */
public class SamsungOaidHelper {
    public final Context mContext;
    public final LinkedBlockingQueue<IBinder> queue = new LinkedBlockingQueue<>(1);
    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            queue.offer(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public SamsungOaidHelper(Context context) {
        this.mContext = context;
    }
}
