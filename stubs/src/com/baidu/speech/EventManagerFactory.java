// Stand-in for the Baidu speech SDK's EventManagerFactory (com.baidu.speech), which is not served; written from
// the app's RecognitionEngine and AudioRecognizer. No speech service is reached and nothing is recognised: on
// "asr.start" it reads the microphone (16 kHz, 16-bit mono) and, for each second that is not silent, reports a
// final result with the fixed marker "[语音 第N秒]"; when the microphone ends or "asr.stop" comes, "asr.finish".
package com.baidu.speech;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * send starts one microphone thread only when none is running; stop and cancel just clear running,
 * so the loop ends after its current read. The create arguments and send's params, data, offset
 * and length are ignored, so no caller setting changes the 16 kHz capture.
 */
public class EventManagerFactory {

    public static EventManager create(Context context, String name) {
        return new EventManager() {
            final List<EventListener> listeners = new CopyOnWriteArrayList<>();
            volatile boolean running;
            volatile boolean cancelled;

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
                if ("asr.start".equals(name) && !running) {
                    running = true;
                    cancelled = false;
                    new Thread(this::listen, "asr-stand-in").start();
                } else if ("asr.stop".equals(name)) {
                    running = false;
                } else if ("asr.cancel".equals(name)) {
                    cancelled = true;
                    running = false;
                }
            }

            void listen() {
                int size = Math.max(AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 640);
                AudioRecord mic = new AudioRecord(MediaRecorder.AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, size);
                mic.startRecording();
                emit("asr.ready", "{}");
                emit("asr.begin", "{}");
                byte[] buffer = new byte[size];
                long taken = 0;
                int peak = 0;
                int n;
                while (running && (n = mic.read(buffer, 0, buffer.length)) > 0) {
                    for (int i = 0; i + 1 < n; i += 2) {
                        peak = Math.max(peak, Math.abs((short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8))));
                        taken += 2;
                        if (taken % 32000 == 0) {
                            second(taken / 32000, peak);
                            peak = 0;
                        }
                    }
                }
                if (taken % 32000 != 0) {
                    second(taken / 32000 + 1, peak);
                }
                mic.stop();
                mic.release();
                running = false;
                emit("asr.finish", "{\"error\":0,\"sub_error\":0,\"desc\":\"Speech Recognize success.\"}");
            }

            void second(long second, int peak) {
                // Seconds ended after a cancel give no result, yet the thread still emits
                // asr.finish once its loop ends.
                if (peak < 1000 || cancelled) {
                    return;
                }
                try {
                    JSONObject result = new JSONObject().put("result_type", "final_result")
                            .put("results_recognition", new JSONArray().put("[语音 第" + second + "秒]"));
                    emit("asr.partial", result.toString());
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }

            void emit(String event, String json) {
                for (EventListener listener : listeners) {
                    listener.onEvent(event, json, null, 0, 0);
                }
            }
        };
    }
}
