package app.log;

/**
 * Shows a toast once it runs on the main thread.
 */
public final class ToastTask implements Runnable {
    public final String message;
    public final int duration;
    public final int gravity;

    public ToastTask(String message, int duration, int gravity) {
        this.message = message;
        this.duration = duration;
        this.gravity = gravity;
    }

    @Override
    public void run() {
        AppUtils.showToast(message, duration, gravity);
    }
}
