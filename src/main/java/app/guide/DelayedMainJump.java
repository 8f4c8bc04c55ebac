/*
 * Runnable that, when run, opens MainActivity from the launch activity with an empty extras bundle
 * and then finishes the launch activity, so Back does not return to it.
 */
package app.guide;

import android.os.Bundle;

import com.evmeto.pdf.app.launch.LaunchActivity;
import com.evmeto.pdf.app.main.MainActivity;

public class DelayedMainJump implements Runnable {
    public final LaunchActivity activity;

    public DelayedMainJump(LaunchActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        Bundle bundle = new Bundle();
        this.activity.openActivityWithExtras(MainActivity.class, bundle);
        this.activity.finish();
    }
}
