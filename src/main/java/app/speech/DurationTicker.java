/*
 * While recording, reports the total duration to the listener every 500 ms, adding time kept from
 * earlier runs. It reposts itself on the recorder's handler until stop() zeroes the start time.
 */
package app.speech;

import app.recog.RecogManager;

public class DurationTicker implements Runnable {
    public final SpeechRecorder recorder;

    public DurationTicker(SpeechRecorder recorder) {
        this.recorder = recorder;
    }

    public void run() {
        if (this.recorder.startTime > 0L) {
            long duration = this.recorder.elapsed + System.currentTimeMillis() - this.recorder.startTime;
            ((RecogManager) this.recorder.handler.listener).onTimeChanged(duration);
            this.recorder.handler.postDelayed(this, 500L);
        }

    }
}
