// Stand-in for the Alibaba NLS SDK's NlsClient (com.alibaba.idst.util), which is not served; it hands out the
// stand-in SpeechTranscriber.
package com.alibaba.idst.util;

public class NlsClient {

    public NlsClient() {
    }

    public SpeechTranscriber createTranscriberRequest(SpeechTranscriberCallback callback) {
        return new SpeechTranscriber(callback);
    }

    public void release() {
    }
}
