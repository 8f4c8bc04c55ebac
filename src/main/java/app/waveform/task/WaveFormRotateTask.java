/*
 * Each run turns the view's angle by 10 degrees and wraps it below 360, e.g. 350 becomes 0, then
 * calls postInvalidate, which works from the timer's thread.
 */
package app.waveform.task;

import com.evmeto.pdf.ui.v2.WaveFormForCutView;

import java.util.TimerTask;

public class WaveFormRotateTask extends TimerTask {
    public final WaveFormForCutView waveFormView;

    public WaveFormRotateTask(WaveFormForCutView waveFormView) {
        this.waveFormView = waveFormView;
    }

    @Override
    public void run() {
        WaveFormForCutView.setRotateAngle(waveFormView, WaveFormForCutView.getRotateAngle(waveFormView) + 10);
        WaveFormForCutView.setRotateAngle(waveFormView, WaveFormForCutView.getRotateAngle(waveFormView) % 360);
        waveFormView.postInvalidate();
    }
}
