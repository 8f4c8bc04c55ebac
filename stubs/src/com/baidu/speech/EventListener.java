// Stand-in for the Baidu speech SDK's EventListener (com.baidu.speech), which is not served; the app only
// implements it.
package com.baidu.speech;

public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
