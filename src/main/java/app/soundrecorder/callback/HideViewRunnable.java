/*
 * Runnable that sets the activity's tvFirst view to GONE through its binding; since it changes a
 * view, it must run on the main thread.
 */
package app.soundrecorder.callback;

import android.view.View;

import com.evmeto.pdf.app.soundRecorder.v2.SoundRecorderV2Activity;

/**
 * 隐藏View
 */
public class HideViewRunnable implements Runnable{
    private final SoundRecorderV2Activity activity;

    public HideViewRunnable(SoundRecorderV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SoundRecorderV2Activity.getBinding(activity).tvFirst.setVisibility(View.GONE);
    }
}
