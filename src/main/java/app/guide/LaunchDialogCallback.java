/*
 * Handles the outcome of the launch-time dialog. A confirming result writes firstLaunch=false to
 * preferences before asking LaunchActivity to move to its next page; a cancel simply finishes the
 * launch activity without writing anything.
 */
package app.guide;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.app.launch.LaunchActivity;

import app.log.AppUtils;
import app.pdf.main.widget.dialog.ResultCallback;

public class LaunchDialogCallback implements ResultCallback {
    public final LaunchActivity activity;

    public LaunchDialogCallback(LaunchActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResult(Object o) {
        AppUtils.putPreference(IApplication.instance, "firstLaunch", Boolean.valueOf(false));
        LaunchActivity.startNextPage(this.activity);
    }

    @Override
    public void onCancel(Object o) {
        this.activity.finish();
    }
}
