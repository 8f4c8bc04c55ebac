/*
 * Empty interface with no methods, implemented by AudioRecorder.
 */
package app.audio.record;

public interface RecorderControl {

}
