/*
 * Class with no fields or methods; an instance holds no state.
 */
package app.ui.listener;

public class Placeholder {
}
