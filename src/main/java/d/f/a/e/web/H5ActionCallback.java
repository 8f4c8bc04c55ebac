/*
 * Handles dialog results for the H5 page: confirming opens MainActivity with the arguments 1, 2
 * and null, and cancelling closes the page through exitPage.
 */
package d.f.a.e.web;

import com.evmeto.pdf.app.h5.H5Activity;
import com.evmeto.pdf.app.main.MainActivity;

import app.pdf.main.widget.dialog.ResultCallback;

public class H5ActionCallback implements ResultCallback {

    private final H5Activity activity;

    public H5ActionCallback(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object callbackObj) {
        MainActivity.start(activity, 1, 2, null);
    }

    @Override
    public void onCancel(Object callbackObj) {
        activity.exitPage();
    }
}
