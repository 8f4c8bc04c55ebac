// Stand-in for the Baidu speech SDK's EventManager (com.baidu.speech), which is not served; written from the
// app's RecognitionEngine and AudioRecognizer. No speech service is reached: see EventManagerFactory for what
// the stand-in does with "asr.start", "asr.stop" and "asr.cancel".
package com.baidu.speech;

public interface EventManager {
    void registerListener(EventListener listener);

    void unregisterListener(EventListener listener);

    void send(String name, String params, byte[] data, int offset, int length);
}
