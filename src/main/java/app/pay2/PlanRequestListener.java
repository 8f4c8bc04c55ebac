/*
 * Handles the pricing-plan reply for the buy screen. On a 200 reply it saves the plan id, the plan
 * name and the per-level prices to preferences, and passes each h5_pay_url entry to the
 * application's UI event hook. It then has the activity load prices, dismisses loading and tells
 * the tracker the plan request is done. A network error runs only those last three steps, and a
 * non-200 reply does nothing. Both paths cast the listener they were given to BuyActivityHolder.
 */
package app.pay2;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import app.log.CommonUtils;
import com.android.volley.VolleyError;
import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.app.pay.BuyActivity;
import com.evmeto.pdf.app.pay.plan.PlanBean;
import com.evmeto.pdf.app.pay.plan.PricePackage;
import com.evmeto.pdf.bean.response.PlanResponse;

import app.net.JsonCallback;
import app.analytics.EventTracker;
import util.prefs.Prefs;

import org.json.JSONObject;

public final class PlanRequestListener extends JsonCallback {
    public final BuyActivity.PayStateListener activityHolder;

    public PlanRequestListener(BuyActivity.PayStateListener payStateListener) {
        this.activityHolder = payStateListener;
    }

    @Override
    public void onError(VolleyError volleyError) {
        BuyActivityHolder buyActivityHolder = (BuyActivityHolder) this.activityHolder;
        BuyActivity.triggerPriceLoad(buyActivityHolder.activity);
        buyActivityHolder.activity.dismissLoading();
        EventTracker.getInstance().onPlanRequestDone();
    }

    @Override
    public void onSuccess(JSONObject jSONObject) {
        PlanResponse planResponse = (PlanResponse) CommonUtils.fromJson(jSONObject.toString(), PlanResponse.class);
        if (planResponse.getCode() == 200) {
            PlanBean planBean = (PlanBean) planResponse.getData();
            int id = planBean.getId();
            Prefs.putInt(IApplication.instance, "channelPlanId", id);
            String plan_name = planBean.getPlan_name();
            Prefs.putString(IApplication.instance, "channelPlanName", plan_name);
            // A null price_config skips all price keys, so values saved earlier stay in
            // preferences.
            if (planBean.getPrice_config() != null) {
                for (PricePackage pricePackage : planBean.getPrice_config()) {
                    if (pricePackage.getLevel() == 1) {
                        // Level 1 is saved as monthPrice, and an empty price becomes 0: for
                        // example, "" gives 0 and "30" gives 30. A non-numeric string makes
                        // parseInt throw NumberFormatException.
                        int parseInt = Integer.parseInt(TextUtils.isEmpty(pricePackage.getPrice()) ? "0" : pricePackage.getPrice());
                        Prefs.putInt(IApplication.instance, "monthPrice", parseInt);
                        // Both levels write the same couponPrice key, so the last level-1 or
                        // level-2 package in the list decides its value.
                        Prefs.putString(IApplication.instance, "couponPrice", TextUtils.isEmpty(pricePackage.getCoupon_price()) ? "0" : pricePackage.getCoupon_price());
                    } else if (pricePackage.getLevel() == 2) {
                        int parseInt2 = Integer.parseInt(TextUtils.isEmpty(pricePackage.getPrice()) ? "0" : pricePackage.getPrice());
                        Prefs.putInt(IApplication.instance, "foreverPrice", parseInt2);
                        Prefs.putString(IApplication.instance, "couponPrice", TextUtils.isEmpty(pricePackage.getCoupon_price()) ? "0" : pricePackage.getCoupon_price());
                    }
                }
            }
            // Each entry is converted with fastjson so its h5_pay_url string can be read.
            for (Object obj : planBean.getPay_url()) {
                IApplication.instance.onUiEvent(((com.alibaba.fastjson.JSONObject) JSON.toJSON(obj)).getString("h5_pay_url"));
            }
            BuyActivityHolder buyActivityHolder = (BuyActivityHolder) this.activityHolder;
            BuyActivity.triggerPriceLoad(buyActivityHolder.activity);
            buyActivityHolder.activity.dismissLoading();
            EventTracker.getInstance().onPlanRequestDone();
        }
    }
}
