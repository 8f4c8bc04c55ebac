/*
 * Service connection for the recorder screen: its connect and disconnect callbacks are empty and
 * the constructor keeps no activity reference, so binding through it changes nothing in the
 * activity.
 */
package app.soundrecorder;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.evmeto.pdf.app.soundRecorder.SoundRecorderActivity;

public class RecorderServiceConnection implements ServiceConnection {
    public RecorderServiceConnection(SoundRecorderActivity soundRecorderActivity) {
    }

    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
    }

    public void onServiceDisconnected(ComponentName componentName) {
    }

}
