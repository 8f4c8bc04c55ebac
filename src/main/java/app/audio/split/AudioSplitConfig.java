/*
 * Empty class with no fields or methods, so it holds no configuration.
 */
package app.audio.split;

public class AudioSplitConfig {

}
