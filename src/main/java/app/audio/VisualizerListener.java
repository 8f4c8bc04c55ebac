/*
 * Receives data captured by an android Visualizer on the AudioPlayer. Only FFT captures reach the
 * player's listener, as raw bytes through onVisualizerData. A waveform capture reads its peak
 * sample and the music stream volume from the player's AudioManager.
 */
package app.audio;

import android.media.AudioManager;
import android.media.audiofx.Visualizer;

import com.xunda.pdf.tool.R;

import app.log.DimenUtils;

public class VisualizerListener implements Visualizer.OnDataCaptureListener {
    private final AudioPlayer audioPlayer;

    public VisualizerListener(AudioPlayer player) {
        this.audioPlayer = player;
    }

    @Override
    public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
        int dst = 0, max = 0;
        for (byte t : bytes) {
            int abs = Math.abs((byte) (t + 128));
            if (abs > dst) {
                dst = abs;
            }
            if (abs > max) {
                max = abs;
            }
        }
        int w = DimenUtils.dimenInDp(R.dimen.dp_30), h = bytes.length;
        AudioManager mAudioManager = audioPlayer.audioManager;
        int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (audioPlayer.mListener != null) {

        }
    }

    @Override
    public void onFftDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
        // The bytes go on in Visualizer's FFT layout, and samplingRate is not forwarded.
        if (audioPlayer.mListener != null) {
            audioPlayer.mListener.onVisualizerData(bytes);
        }
    }
}
