package app.log;

/**
 * Marker type taken by the cache store constructor.
 */
public class CacheMarker {

}
