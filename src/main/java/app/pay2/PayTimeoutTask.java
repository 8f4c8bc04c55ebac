/*
 * Runnable that keeps polling an order: each run either queries the stored order number again or,
 * once polling has run past its time limit, gives up.
 */
package app.pay2;

import com.evmeto.pdf.app.pay.BuyActivity;

public class PayTimeoutTask implements Runnable {
    public final BuyActivity activity;

    public PayTimeoutTask(BuyActivity buyActivity) {
        this.activity = buyActivity;
    }

    @Override
    public void run() {
        // stop polling the order after three minutes
        if (System.currentTimeMillis() - BuyActivity.getQueryStartTime(this.activity) > 180000L) {
            // Giving up clears the order number, dismisses loading and offers the contact dialog,
            // the same steps PayBackRequestListener takes when it abandons an order.
            BuyActivity.setOrderNo(this.activity, null);
            this.activity.dismissLoading();
            BuyActivity.triggerContactDialog(this.activity);
            return;
        }
        BuyActivity buyActivity = this.activity;
        // The query is issued with request type 2, which PayBackRequestListener handles as a poll.
        BuyActivity.triggerQueryOrder(buyActivity, BuyActivity.getOrderNo(buyActivity), 2);
    }
}
