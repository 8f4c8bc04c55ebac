/*
 * Runs on a background thread while the view reports running: each pass appends the latest sample,
 * resets it to 0, requests a redraw and sleeps for the view's delay.
 */
package app.ui.widget;

import com.evmeto.pdf.ui.WaveFormForCutView;

public class WaveFormRunnable implements Runnable {
    public final WaveFormForCutView waveFormView;

    public WaveFormRunnable(WaveFormForCutView waveFormView) {
        this.waveFormView = waveFormView;
    }

    @Override
    public void run() {
        while (WaveFormForCutView.isRunning(this.waveFormView)) {
            WaveFormForCutView.addWaveSample(this.waveFormView, WaveFormForCutView.getNewWfData(this.waveFormView));
            // Reset so that a pass with no new data in between records a 0 sample.
            WaveFormForCutView.setNewWfDataOf(this.waveFormView, 0);
            // postInvalidate is used because this loop runs off the UI thread.
            this.waveFormView.postInvalidate();
            try {
                // Any exception during the sleep, an interrupt included, is ignored, so only
                // isRunning ends the loop.
                Thread.sleep(WaveFormForCutView.getDelayTime(this.waveFormView));
            } catch (Exception e) {
            }
        }
    }
}
