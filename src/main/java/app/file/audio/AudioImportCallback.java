/*
 * Marker-style EventListener with two no-argument outcomes, onLoaded and onFailed, for an audio
 * import.
 */
package app.file.audio;

import java.util.EventListener;

public interface AudioImportCallback extends EventListener {

    void onLoaded();

    void onFailed();
}
