// Stand-in for the Alibaba NLS SDK's transcriber callback (com.alibaba.idst.util), which is not served. Each
// message is the service's JSON text, {"payload":{"result":...,"time":...}}, which the app's RecorderHandler reads.
package com.alibaba.idst.util;

public interface SpeechTranscriberCallback {

    /**
     * An interim result of the sentence being heard.
     */
    void onTranscriptionResultChanged(String msg, int code);

    /**
     * The final result of a sentence.
     */
    void onSentenceEnd(String msg, int code);
}
