package audio.recog.engine;

import android.content.Context;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;

import app.speech.event.RecogEventAdapter;
import app.speech.event.RecogListener;

/**
 * Holds the speech SDK's event manager for one recogniser; its events reach the listener through
 * RecogEventAdapter. The static flags say whether an engine is set up and its model loaded.
 */
public class RecognitionEngine {
    public static boolean engineLoaded;
    public static boolean initialized;

    public EventManager eventManager;
    public EventListener eventListener;

    public RecognitionEngine(Context context, RecogListener listener) {
        eventListener = new RecogEventAdapter(listener);
        eventManager = EventManagerFactory.create(context, "asr");
        eventManager.registerListener(eventListener);
        initialized = true;
    }

    /**
     * Starts recognising the microphone with the given JSON parameters.
     */
    public void start(String params) {
        if (eventManager != null) {
            eventManager.send("asr.start", params, null, 0, 0);
        }
    }

    /**
     * Ends the audio input; results of what was already heard still arrive.
     */
    public void stop() {
        if (eventManager != null) {
            eventManager.send("asr.stop", "{}", null, 0, 0);
        }
    }

    /**
     * Drops the recognition in progress without further results.
     */
    public void cancel() {
        if (eventManager != null) {
            eventManager.send("asr.cancel", "{}", null, 0, 0);
        }
    }
}
