/*
 * Empty abstract base with no members, extended by DateFormatter.
 */
package app.model2;

public abstract class BaseFormatter {
}
