/*
 * Callback interface for split start, fractional progress and end events.
 */
package app.audio.split.listener;

public interface SplitProgressListener {

    void onSplitStart();

    void onSplitProgress(float value);

    void onSplitEnd();

}
