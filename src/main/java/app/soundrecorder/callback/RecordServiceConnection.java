/*
 * ServiceConnection whose constructor and both callbacks have empty bodies: the activity argument
 * is not kept, and connecting or disconnecting the service changes no state.
 */
package app.soundrecorder.callback;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.evmeto.pdf.app.soundRecorder.v2.SoundRecorderV2Activity;

/**
 * 录音服务连接
 */

public class RecordServiceConnection implements ServiceConnection {


    public RecordServiceConnection(SoundRecorderV2Activity activity) {

    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
}
