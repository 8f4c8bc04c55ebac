/*
 * Two click callbacks, confirm and skip, each receiving the clicked View.
 */
package app.ui.listener;

import android.view.View;

public interface ConfirmListener {
    void confirm(View view);
    void onSkipClick(View view);
}
