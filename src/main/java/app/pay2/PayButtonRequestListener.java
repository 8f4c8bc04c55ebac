/*
 * Applies the server's pay-button status to the buy screen's bound flags. Status 1 enables paying
 * and clears the pending flag. Status 2 disables paying, marks it pending and ends loading. A null
 * or non-200 reply, any other status, and a network error all leave the flags untouched.
 */
package app.pay2;

import app.log.CommonUtils;
import com.android.volley.VolleyError;
import com.evmeto.pdf.app.pay.BuyActivity;
import com.evmeto.pdf.app.pay.plan.PayButton;
import com.evmeto.pdf.bean.response.PayButtonResponse;

import app.net.JsonCallback;

import org.json.JSONObject;

public class PayButtonRequestListener extends JsonCallback {
    public final BuyActivity activity;

    public PayButtonRequestListener(BuyActivity buyActivity) {
        this.activity = buyActivity;
    }

    @Override
    public void onError(VolleyError volleyError) {
    }

    @Override
    public void onSuccess(JSONObject jSONObject) {
        PayButtonResponse payButtonResponse = (PayButtonResponse) CommonUtils.fromJson(jSONObject.toString(), PayButtonResponse.class);
        if (payButtonResponse == null || payButtonResponse.getCode() != 200) {
            return;
        }
        // The data is cast to PayButton, and its status alone decides which flags change.
        int status = ((PayButton) payButtonResponse.getData()).getStatus();
        if (status != 1) {
            if (status == 2) {
                BuyActivity.getBinding(this.activity).listPresenter.payEnabled.set(false);
                BuyActivity.getBinding(this.activity).listPresenter.payPending.set(true);
                BuyActivity.getBinding(this.activity).listPresenter.loading.set(false);
                return;
            }
            return;
        }
        // Unlike status 2, status 1 leaves the loading flag as it was.
        BuyActivity.getBinding(this.activity).listPresenter.payEnabled.set(true);
        BuyActivity.getBinding(this.activity).listPresenter.payPending.set(false);
    }
}
