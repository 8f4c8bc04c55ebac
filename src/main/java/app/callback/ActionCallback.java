/*
 * Callback interface with two no-argument methods, one for each outcome the caller reports.
 */
package app.callback;

public interface ActionCallback {
    void onPositive();

    void onNegative();
}
