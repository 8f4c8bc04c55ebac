/*
 * Handles the server reply to an order-status request for BuyActivity, where requestType tells
 * which caller issued it. A 200 reply dismisses loading and, except for type 3, reports a
 * successful payment and clears the stored order number. Non-200 replies branch on type: 1 reopens
 * the pay dialog, 2 polls again on code 19004 or gives up, 3 reports the payment as unpaid, and 4
 * gives up. Giving up, like a network error, shows a failed result message, clears the order
 * number and opens the contact dialog.
 */
package app.pay2;

import app.log.CommonUtils;
import com.android.volley.VolleyError;
import com.evmeto.pdf.app.pay.BuyActivity;
import com.evmeto.pdf.bean.OrderInfor;
import com.evmeto.pdf.bean.PayBack;
import com.evmeto.pdf.bean.response.PayBackResponse;

import app.net.JsonCallback;
import app.log.AppUtils;

import org.json.JSONObject;

public class PayBackRequestListener extends JsonCallback {
    public final BuyActivity activity;
    public final int requestType;

    public PayBackRequestListener(BuyActivity buyActivity, int i) {
        this.activity = buyActivity;
        this.requestType = i;
    }

    @Override
    public void onError(VolleyError volleyError) {
        this.activity.dismissLoading();
        AppUtils.showLoadingResult(false, "\u8ba2\u5355\u5f02\u5e38");
        BuyActivity.setOrderNo(this.activity, null);
        BuyActivity.triggerContactDialog(this.activity);
    }

    @Override
    public void onSuccess(JSONObject jSONObject) {
        PayBackResponse payBackResponse = (PayBackResponse) CommonUtils.fromJson(jSONObject.toString(), PayBackResponse.class);
        if (payBackResponse.getCode() == 200) {
            this.activity.dismissLoading();
            // Type 3 requests report only when the order is not settled; on a 200 reply they just
            // dismiss loading.
            if (this.requestType != 3) {
                // The pay result is recorded only while the activity is still waiting for one; the
                // payment is reported either way.
                if (BuyActivity.isWaiting(this.activity)) {
                    CommonUtils.setPayResult(true);
                }
                OrderInfor orderInfor = ((PayBack) payBackResponse.getData()).order;
                // The true argument marks the report as a success, and order_price is widened to
                // long for it.
                BuyActivity.triggerReportPay(this.activity, orderInfor.pay_type, orderInfor.order_no, true, (long) orderInfor.order_price, orderInfor.vip_name);
                BuyActivity.setOrderNo(this.activity, null);
                return;
            }
            return;
        }
        // For example, a type-2 reply with code 19004 posts the activity's query runnable again
        // after 5000 ms, while a type-2 reply with code 500 stops polling and opens the contact
        // dialog.
        int i = this.requestType;
        if (i == 1) {
            this.activity.dismissLoading();
            BuyActivity.triggerPayDialog(this.activity);
        } else if (i == 2) {
            // 19004: order not settled yet, poll again later
            if (payBackResponse.getCode() == 19004) {
                AppUtils.postDelayed(BuyActivity.getQueryRunnable(this.activity), 5000L);
            } else {
                AppUtils.showLoadingResult(false, "\u8ba2\u5355\u5f02\u5e38");
                this.activity.dismissLoading();
                BuyActivity.setOrderNo(this.activity, null);
                BuyActivity.triggerContactDialog(this.activity);
            }
        } else if (i == 3) {
            try {
                // Type 3 reports the order as unpaid with false; any exception while reading the
                // order data is printed and not rethrown.
                OrderInfor orderInfor2 = ((PayBack) payBackResponse.getData()).order;
                BuyActivity.triggerReportPay(this.activity, orderInfor2.pay_type, orderInfor2.order_no, false, (long) orderInfor2.order_price, orderInfor2.vip_name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (i == 4) {
            // Type 4 gives up like the error path but does not dismiss the loading indicator.
            AppUtils.showLoadingResult(false, "\u8ba2\u5355\u5f02\u5e38");
            BuyActivity.setOrderNo(this.activity, null);
            BuyActivity.triggerContactDialog(this.activity);
        }
    }
}
