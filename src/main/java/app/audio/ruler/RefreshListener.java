/*
 * Callback through which waveform data asks its view to redraw.
 */
package app.audio.ruler;

public interface RefreshListener {
    void refresh(int volume);
}
