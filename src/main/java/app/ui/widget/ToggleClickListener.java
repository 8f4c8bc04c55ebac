package app.ui.widget;

import android.view.View;

/**
 * Tells single clicks from double clicks: busy false means a delayed page turn is pending.
 */
public class ToggleClickListener implements View.OnClickListener {

    public final CartoonView cartoonView;
    public volatile boolean busy;

    public ToggleClickListener(CartoonView cartoonView) {
        this.cartoonView = cartoonView;
        // Starts busy so the first click takes the delayed page-turn branch.
        this.busy = true;
    }

    public static boolean isBusy(ToggleClickListener toggleClickListener) {
        return toggleClickListener.busy;
    }

    public static boolean setBusy(ToggleClickListener toggleClickListener, boolean busy) {
        return toggleClickListener.busy = busy;
    }

    // A single click turns the page after a short delay; a second click within that delay toggles zoom instead.
    @Override
    public synchronized void onClick(View v) {
        if(busy){
            // Clearing busy marks a pending turn that a second click can cancel.
            busy = false;
            new DelayedToggleThread(this).start();
        } else {
            busy = true;
            CartoonView.toggleZoom(cartoonView);
        }
    }
}
