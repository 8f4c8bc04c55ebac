/*
 * Hides the recorder screen's hint view when run, using GONE so the view also stops taking layout
 * space, unlike INVISIBLE.
 */
package app.soundrecorder;

import android.view.View;

import com.evmeto.pdf.app.soundRecorder.SoundRecorderActivity;

public class HideViewRunnable implements Runnable {
    public final SoundRecorderActivity activity;

    public HideViewRunnable(SoundRecorderActivity soundRecorderActivity) {
        this.activity = soundRecorderActivity;
    }

    public void run() {
        SoundRecorderActivity.getBinding(this.activity).hintView.setVisibility(View.GONE);
    }

}
