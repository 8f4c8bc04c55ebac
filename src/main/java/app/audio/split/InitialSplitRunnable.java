/*
 * Runnable that, when run, puts the activity's aswv split marker at the midpoint, 0.5, through the
 * binding that AudioSplitActivity exposes.
 */
package app.audio.split;

import com.evmeto.pdf.app.audio.split.AudioSplitActivity;

public class InitialSplitRunnable implements Runnable {

    public final AudioSplitActivity activity;

    public InitialSplitRunnable(AudioSplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AudioSplitActivity.getBinding(activity).aswv.setSplitPosition(0.5F);
    }
}
