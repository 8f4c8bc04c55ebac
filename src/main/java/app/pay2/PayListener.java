/*
 * Marker interface in the pay package that declares no methods.
 */
package app.pay2;

public interface PayListener {
}
