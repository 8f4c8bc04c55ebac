/*
 * Handles the order-creation response for the H5 page. It first hides the loading indicator, then
 * on code 200 stores the order number on the activity and starts payment according to pay_type.
 * Type 1 passes the signed fields from pay_url to PayManager, and type 2 runs pay_form on a pooled
 * thread via PayTaskRunnable. Other codes and other pay types start nothing.
 */
package d.f.a.e.web;

import com.android.volley.VolleyError;
import com.evmeto.pdf.app.h5.H5Activity;

import org.json.JSONException;
import org.json.JSONObject;

import app.log.AppUtils;

import app.pay.PayTaskRunnable;
import app.thread.ThreadPoolManager;

import app.net.JsonCallback;

import wechat.pay.PayManager;

public class CreateOrderCallback extends JsonCallback {

    private final H5Activity activity;

    public CreateOrderCallback(H5Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        activity.dismissLoading();
        AppUtils.logError("创建订单失败:" + error.getMessage());
    }

    @Override
    public void onSuccess(JSONObject response) {
        // Loading is hidden before parsing, so a malformed response, which is caught below, still
        // leaves no spinner.
        activity.dismissLoading();
        try {
            int code = response.getInt("code");
            if (code == 200) {
                JSONObject dataObj = response.getJSONObject("data");
                int payType = dataObj.getInt("pay_type");
                // The order number is saved before payment starts, so later order queries through
                // the activity can find it.
                H5Activity.setOrderId2(activity, dataObj.getString("order_no"));
                if (payType == 1) {
                    JSONObject payUrlObj = dataObj.getJSONObject("pay_url");
                    String appId = payUrlObj.getString("partnerid");
                    String prepayId = payUrlObj.getString("prepayid");
                    String timestamp = payUrlObj.getString("timestamp");
                    String noncestr = payUrlObj.getString("noncestr"); // 随机字符串
                    String sign = payUrlObj.getString("sign");
                    // 调起微信支付
                    PayManager.getInstance().startPay(appId, prepayId, noncestr, timestamp, sign);
                } else if (payType == 2) {
                    String payform = dataObj.getString("pay_form");
                    // The payment form is handed to a fixed thread pool instead of running inside
                    // this callback.
                    ThreadPoolManager.getInstance().getFixedExecutor().execute(
                            new PayTaskRunnable(activity, payform));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
