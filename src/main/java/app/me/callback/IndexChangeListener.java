/*
 * Callback that receives the new int index whenever a selection index changes.
 */
package app.me.callback;

public interface IndexChangeListener {
    void onIndexChanged(int index);
}
