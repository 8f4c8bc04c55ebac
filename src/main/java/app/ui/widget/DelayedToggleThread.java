/*
 * Waits 350 ms after a first click, then turns the page only if the ToggleClickListener is still
 * not busy, which means no second click arrived to toggle zoom. It marks the listener busy before
 * turning, so the next click starts a new wait.
 */
package app.ui.widget;

public class DelayedToggleThread extends Thread{

    public final ToggleClickListener toggleListener;

    public DelayedToggleThread(ToggleClickListener listener) {
        this.toggleListener = listener;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(350);
            if(!ToggleClickListener.isBusy(toggleListener)){
                ToggleClickListener.setBusy(toggleListener, true);
                CartoonView.turnPage(toggleListener.cartoonView);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
