/*
 * Dialog callback for retrying a payment. Confirming asks BuyActivity to query the order again.
 * Cancelling drops the order number and passes the activity's type to AppUtils.handleWebBack.
 */
package app.pay2;

import com.evmeto.pdf.app.pay.BuyActivity;

import app.log.AppUtils;
import app.pdf.main.widget.dialog.ResultCallback;

public class RetryPayCallback implements ResultCallback {
    public final BuyActivity activity;

    public RetryPayCallback(BuyActivity buyActivity) {
        this.activity = buyActivity;
    }

    @Override
    public void onResult(Object obj) {
        BuyActivity.triggerOrderQuery(this.activity);
    }

    @Override
    public void onCancel(Object obj) {
        BuyActivity.setOrderNo(this.activity, null);
        AppUtils.handleWebBack(BuyActivity.getType(this.activity));
    }
}
