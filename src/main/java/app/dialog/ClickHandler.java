package app.dialog;

import android.view.View;

/**
 * The two buttons of the hint dialogs: onHintPositive is the left (cancel) button, onHintNegative
 * the right (confirm) one.
 */
public interface ClickHandler {
    void onHintPositive(View view);

    void onHintNegative(View view);
}
