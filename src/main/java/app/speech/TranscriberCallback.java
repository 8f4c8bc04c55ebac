package app.speech;

import com.alibaba.idst.util.SpeechTranscriberCallback;

/**
 * Hands the transcriber's JSON messages to the recorder's handler: 9 an interim result, 10 a
 * sentence end.
 */
public class TranscriberCallback implements SpeechTranscriberCallback {
    public final RecorderHandler handler;

    public TranscriberCallback(RecorderHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onTranscriptionResultChanged(String msg, int code) {
        handler.obtainMessage(9, msg).sendToTarget();
    }

    @Override
    public void onSentenceEnd(String msg, int code) {
        handler.obtainMessage(10, msg).sendToTarget();
    }
}
