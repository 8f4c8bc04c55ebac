/*
 * Delayed task posted by SwipeRefreshListener; running it sends message 2 to the fragment's
 * handler.
 */
package app.filelist;

public class RefreshPostTask implements Runnable{
    public final SwipeRefreshListener listener;

    public RefreshPostTask(SwipeRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        FileFragment.getHandler(listener.fragment).sendEmptyMessage(2);
    }
}
