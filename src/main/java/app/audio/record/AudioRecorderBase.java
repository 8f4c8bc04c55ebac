/*
 * Holds the recording format, plus the AudioRecord with its gain and noise effects that
 * AudioRecorder creates and uses.
 */
package app.audio.record;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;
import android.text.TextUtils;
import android.util.Log;

public abstract class AudioRecorderBase {
    public boolean DEBUG=true;
    public AutomaticGainControl gainControl;
    public NoiseSuppressor noiseSuppressor;
    /**
     * This field is static, so the channel setting is shared by every recorder instance.
     */
    public static int channelConfig = AudioFormat.CHANNEL_IN_MONO;//单声道
    public int sampleRate = 16000;//录音的采样频率

    public int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    public int bufferSize;
    public AudioRecord mAudioRecord;

    public void log(String info) {
        if (DEBUG && !TextUtils.isEmpty(info)) {
            Log.d("AppAudioRecord", info);
        }
    }

    /**
     * Creates a new suppressor on the current session each time; if the device has none, the
     * existing one is left as it is. mAudioRecord must be set.
     */
    public void enableNoiseSuppressor(boolean enable) {
        if (NoiseSuppressor.isAvailable()) {
            if (noiseSuppressor != null) {
                noiseSuppressor.release();
            }
            noiseSuppressor = NoiseSuppressor.create(mAudioRecord.getAudioSessionId());
            if (noiseSuppressor != null) {
                noiseSuppressor.setEnabled(enable);
            }
        }
    }
}
