package app.main.base.util.device.aidl;

import android.os.IBinder;

/**
 * Samsung's device id service. The caller writes the interface token and transacts on the
 * Proxy's remote binder itself.
 */
public interface IDeviceIdService {

    class Proxy {
        public final IBinder remote;

        public Proxy(IBinder remote) {
            this.remote = remote;
        }
    }
}
