/*
 * Handles dialog results about payment status: confirming starts an order query, and cancelling
 * clears the stored order id and passes the activity's type to AppUtils.handleWebBack.
 */
package d.f.a.e.web;

import com.evmeto.pdf.app.h5.H5Activity;

import app.log.AppUtils;

import app.pdf.main.widget.dialog.ResultCallback;

public class H5RefreshCallback implements ResultCallback {

    private final H5Activity activity;

    public H5RefreshCallback(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object callbackObj) {
        H5Activity.callBeginOrderQuery(activity);
    }

    @Override
    public void onCancel(Object callbackObj) {
        H5Activity.setOrderId2(activity, null);
        AppUtils.handleWebBack(H5Activity.getType(activity));
    }
}
