package d.f.a.e.g.b.callback;

/**
 * Has no members, so implementing it adds no methods to provide.
 */
public interface FormatCallback {
}
