// Stand-in for the Alibaba NLS SDK's SpeechTranscriber (com.alibaba.idst.util), which is not served. No speech
// service is reached and nothing is recognised: it takes the audio (16 kHz, 16-bit mono PCM) and, for each second
// of it that is not silent, reports one sentence end whose result is the fixed marker "[语音 第N秒]".
package com.alibaba.idst.util;

import org.json.JSONException;
import org.json.JSONObject;

public class SpeechTranscriber {
    /** One second of 16 kHz 16-bit mono audio, in bytes. */
    public static final int SECOND = 32000;
    /** A second whose loudest sample stays under this counts as silence. */
    public static final int SILENCE = 1000;

    public final SpeechTranscriberCallback callback;
    public String token;
    public long receivedBytes;
    public int peak;
    public boolean started;
    public boolean stopped;

    public SpeechTranscriber(SpeechTranscriberCallback callback) {
        this.callback = callback;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * 0 once started; -1 without a token, as the service refuses it.
     */
    public int start() {
        if (token == null || token.isEmpty()) {
            return -1;
        }
        started = true;
        return 0;
    }

    /**
     * 0 when the audio is taken, -1 before start or once stopped.
     */
    public synchronized int sendAudio(byte[] data, int length) {
        if (!started || stopped) {
            return -1;
        }
        for (int i = 0; i + 1 < Math.min(length, data.length); i += 2) {
            peak = Math.max(peak, Math.abs((short) ((data[i] & 0xff) | (data[i + 1] << 8))));
            receivedBytes += 2;
            if (receivedBytes % SECOND == 0) {
                endSecond();
            }
        }
        return 0;
    }

    public int stop() {
        synchronized (this) {
            if (stopped) {
                return 0;
            }
            stopped = true;
            if (receivedBytes % SECOND != 0) {
                endSecond();
            }
        }
        return 0;
    }

    void endSecond() {
        long second = (receivedBytes + SECOND - 1) / SECOND;
        if (peak >= SILENCE && callback != null) {
            try {
                JSONObject payload = new JSONObject().put("result", "[语音 第" + second + "秒]").put("time", receivedBytes / 32);
                callback.onSentenceEnd(new JSONObject().put("payload", payload).toString(), 0);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        peak = 0;
    }
}
