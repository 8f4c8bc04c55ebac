// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which is not served. It answers unpaid: every
// payV2 call reports resultStatus "6001" (the user cancelled). Only a test may set the status of one answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /**
     * Set by a test only: the resultStatus of the next payV2 answer, used once. Nothing else sets it.
     */
    public static volatile String testResultStatus;

    public final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status;
        synchronized (PayTask.class) {
            status = testResultStatus != null ? testResultStatus : "6001";
            testResultStatus = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "6001".equals(status) ? "用户中途取消" : "");
        return result;
    }
}
