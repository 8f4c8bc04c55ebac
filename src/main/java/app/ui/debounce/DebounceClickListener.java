/*
 * Drops rapid repeat clicks using a caller-supplied array of recent click times.
 */
package app.ui.debounce;

import android.os.SystemClock;
import android.view.View;

public final class DebounceClickListener implements View.OnClickListener {
    public final long[] clickTimes;
    public final View.OnClickListener clickListener;
    public DebounceClickListener(long[] clickTimes, View.OnClickListener clickListener) {
        this.clickTimes=clickTimes;
        this.clickListener=clickListener;
    }

    @Override
    public void onClick(View v) {
        // Every click is recorded, even dropped ones. With two slots, a click passes only if the
        // previous one was over 500 ms earlier.
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
        if (clickTimes[0] < (SystemClock.uptimeMillis() - 500)) {
            clickListener.onClick(v);
        }
    }
}
