/*
 * Interprets an order-status response for the H5 page, with payMode deciding what a result means.
 * Code 200 outside mode 3 reports a successful payment, clears the order id and saves the returned
 * user. Mode 3 acts only on non-200 codes, reporting an unsuccessful payment and saving the user.
 * Network errors and most failing codes clear the order and show the contact dialog.
 */
package d.f.a.e.web;

import app.log.CommonUtils;
import com.android.volley.VolleyError;
import com.evmeto.pdf.app.h5.H5Activity;
import com.evmeto.pdf.bean.OrderInfor;
import com.evmeto.pdf.bean.PayBack;
import com.evmeto.pdf.bean.response.PayBackResponse;

import org.json.JSONObject;

import app.log.AppUtils;

import app.net.JsonCallback;

public class OrderPayCallback extends JsonCallback {

    private final H5Activity activity;
    private final int payMode;

    public OrderPayCallback(H5Activity activity, int payMode) {
        super();
        this.activity = activity;
        this.payMode = payMode;
    }

    @Override
    public void onError(VolleyError error) {
        activity.dismissLoading();
        AppUtils.showLoadingResult(false, "订单异常");
        H5Activity.setOrderId2(activity, null);
        H5Activity.callShowContactDialog(activity);
    }

    @Override
    public void onSuccess(JSONObject response) {
        PayBackResponse bean = CommonUtils.fromJson(response.toString(), PayBackResponse.class);
        // In mode 3 a code 200 only hides loading; nothing is reported or saved.
        if (bean.getCode() == 200) {
            activity.dismissLoading();

            // 根据不同的内容来进行支付对应的操作
            if (payMode != 3) {

                if (H5Activity.isCouponUsed(activity)) {
                    CommonUtils.ra(true);
                }
                // getData is cast to PayBack, so a 200 response must carry both an order and a
                // user object.
                OrderInfor orderInfor = ((PayBack) bean.getData()).order;
                H5Activity.callReportPayResult(activity, orderInfor.pay_type, orderInfor.order_no,
                        true, (long) orderInfor.order_price, orderInfor.vip_name);
                H5Activity.setOrderId2(activity, null);
                // 存储新的用户信息
                H5Activity.callSaveUserInfo(activity, ((PayBack) bean.getData()).user);
            }
        } else {
            // Mode 1 hides loading and asks the user to confirm payment instead of treating the
            // code as an error.
            if (payMode == 1) {
                activity.dismissLoading();
                H5Activity.callShowPayConfirmDialog(activity);
            } else if (payMode == 2) {
                // Code 19004 posts the activity's query runnable again after a delay of 5000, so
                // polling continues; any other code ends polling through the error path.
                if (bean.getCode() == 19004) {
                    // 再轮询
                    AppUtils.postDelayed(
                            H5Activity.getQueryOrderRunnable(activity), 5000);
                } else {
                    AppUtils.showLoadingResult(false, "订单异常");
                    activity.dismissLoading();
                    H5Activity.setOrderId2(activity, null);
                    H5Activity.callShowContactDialog(activity);
                }
            } else if (payMode == 3) {
                try {
                    // 更新用户信息
                    OrderInfor orderInfor = ((PayBack) bean.getData()).order;
                    H5Activity.callReportPayResult(activity, orderInfor.pay_type, orderInfor.order_no,
                            false, (long) orderInfor.order_price, orderInfor.vip_name);
                    H5Activity.callSaveUserInfo(activity, ((PayBack) bean.getData()).user);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (payMode == 4) {
                // Mode 4 reports the error and shows the contact dialog without hiding loading.
                AppUtils.showLoadingResult(false, "订单异常");
                H5Activity.setOrderId2(activity, null);
                H5Activity.callShowContactDialog(activity);
            }
        }
    }
}
