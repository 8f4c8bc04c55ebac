/*
 * Runs one order-polling step. If more than 180000 ms (3 minutes) have passed since the activity's
 * start time, it clears the order id, hides loading and shows the contact dialog; otherwise it
 * queries the order again in mode 2.
 */
package d.f.a.e.web;

import com.evmeto.pdf.app.h5.H5Activity;

public class H5TimeoutChecker implements Runnable {

    private final H5Activity activity;

    public H5TimeoutChecker(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (System.currentTimeMillis() - H5Activity.getStartTime(activity) > 180000L) {
            H5Activity.setOrderId2(activity, null);
            activity.dismissLoading();
            H5Activity.callShowContactDialog(activity);
        } else {
            H5Activity.callQueryOrder(activity, H5Activity.getOrderId(activity), 2);
        }
    }
}
