// Stand-in for the Baidu speech SDK's EventManager (com.baidu.speech), which is not served; written from the
// app's RecognitionEngine and AudioRecognizer. No speech service is reached: commands sent here are taken
// and dropped, so no recognition event ever comes back to the registered listeners.
package com.baidu.speech;

public interface EventManager {
    void registerListener(EventListener listener);

    void unregisterListener(EventListener listener);

    void send(String name, String params, byte[] data, int offset, int length);
}
