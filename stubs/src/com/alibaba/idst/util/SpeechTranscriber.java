// Stand-in for the Alibaba NLS SDK's SpeechTranscriber (com.alibaba.idst.util), which is not served. No speech
// service is reached from here: it takes the audio (16 kHz, 16-bit mono PCM) and, when stopped, reports one
// sentence end whose result is empty and whose time is the length of the audio it took, in milliseconds.
package com.alibaba.idst.util;

import org.json.JSONException;
import org.json.JSONObject;

public class SpeechTranscriber {

    public final SpeechTranscriberCallback callback;
    public long receivedBytes;
    public boolean stopped;

    public SpeechTranscriber(SpeechTranscriberCallback callback) {
        this.callback = callback;
    }

    /**
     * 0 when the audio is taken, -1 once stopped.
     */
    public synchronized int sendAudio(byte[] data, int length) {
        if (stopped) {
            return -1;
        }
        receivedBytes += Math.max(0, Math.min(length, data.length));
        return 0;
    }

    public int stop() {
        long time;
        synchronized (this) {
            if (stopped) {
                return 0;
            }
            stopped = true;
            time = receivedBytes / 32;
        }
        if (callback != null) {
            try {
                JSONObject payload = new JSONObject().put("result", "").put("time", time);
                callback.onSentenceEnd(new JSONObject().put("payload", payload).toString(), 0);
            } catch (JSONException e) {
                return -1;
            }
        }
        return 0;
    }
}
