// Stand-in for the Baidu speech SDK's EventManagerFactory (com.baidu.speech), which is not served; it hands out
// an EventManager that keeps its listeners and drops every command (see EventManager).
package com.baidu.speech;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class EventManagerFactory {

    public static EventManager create(Context context, String name) {
        return new EventManager() {
            final List<EventListener> listeners = new ArrayList<>();

            @Override
            public void registerListener(EventListener listener) {
                listeners.add(listener);
            }

            @Override
            public void unregisterListener(EventListener listener) {
                listeners.remove(listener);
            }

            @Override
            public void send(String name, String params, byte[] data, int offset, int length) {
            }
        };
    }
}
