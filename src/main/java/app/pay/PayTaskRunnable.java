/*
 * Runs one Alipay payment for an order string and reports the outcome as a PayMessage on the
 * EventBus. payV2 blocks until the payment flow returns, so this runnable belongs on a background
 * thread.
 */
package app.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import app.log.AppUtils;
import app.message.PayMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.Iterator;
import java.util.Map;

public final class PayTaskRunnable implements Runnable {

    public final Activity activity;
    public final String orderInfo;

    public PayTaskRunnable(Activity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        Map<String, String> result = alipay.payV2(orderInfo, true);
        String resultInfo = null;
        String resultStatus = null;
        // A null result map leaves resultStatus null, which falls to the second branch below.
        if(result != null) {
            Iterator<String> iter = result.keySet().iterator();
            while (iter.hasNext()) {
                String key = iter.next();
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = result.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    resultInfo = result.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    String memo = result.get(key);
                }
            }
        }
        // Only the exact status "9000" posts PayMessage(2, 1). Any other value, including null,
        // posts PayMessage(2, 2).
        if (TextUtils.equals(resultStatus, "9000")) {
            EventBus.getDefault().post(new PayMessage(2, 1));
        } else {
            EventBus.getDefault().post(new PayMessage(2, 2));
        }
        AppUtils.log("Aliapy", "resultInfo=" + resultInfo + " resultStatus=" + resultStatus);
    }
}
