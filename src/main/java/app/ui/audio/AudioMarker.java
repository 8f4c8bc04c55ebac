/*
 * Declares no methods, so implementing it adds no behaviour.
 */
package app.ui.audio;

public interface AudioMarker {

}
