/*
 * Shows message as a toast, using codes[0] as the gravity when codes has an element, otherwise as
 * a long toast.
 */
package app.log;

public final class ShowMessageTask implements Runnable {
    public final int[] codes;
    public final String message;

    public ShowMessageTask(int[] codes, String message) {
        this.codes = codes;
        this.message = message;
    }

    @Override
    public void run() {
        if (codes != null && codes.length > 0) {
            AppUtils.showToastWithGravity(message, codes[0]);
        } else {
            AppUtils.showLongToast(message);
        }
    }
}
