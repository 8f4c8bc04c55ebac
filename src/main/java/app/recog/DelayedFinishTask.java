package app.recog;

import com.evmeto.pdf.app.cutAndPlay.CutPlayerActivity;

/**
 * Closes the cut page once the success message has been shown for a moment.
 */
public class DelayedFinishTask implements Runnable {
    public final CutPlayerActivity activity;

    public DelayedFinishTask(CutPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
