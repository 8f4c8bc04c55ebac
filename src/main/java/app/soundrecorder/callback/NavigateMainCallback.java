/*
 * Dialog result callback: a result opens the main screen through MainActivity.start and then calls
 * finishAndRecord on the activity, while a cancel does nothing.
 */
package app.soundrecorder.callback;

import com.evmeto.pdf.app.main.MainActivity;
import com.evmeto.pdf.app.soundRecorder.v2.SoundRecorderV2Activity;

import app.pdf.main.widget.dialog.ResultCallback;

/**
 * 跳转到主页
 */
public class NavigateMainCallback implements ResultCallback {
    private final SoundRecorderV2Activity activity;

    public NavigateMainCallback(SoundRecorderV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object o) {
        MainActivity.start(activity, 1, 1, null);
        activity.finishAndRecord();
    }

    @Override
    public void onCancel(Object o) {

    }
}
