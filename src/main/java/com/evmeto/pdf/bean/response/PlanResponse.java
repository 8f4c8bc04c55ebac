package com.evmeto.pdf.bean.response;

import com.evmeto.pdf.app.pay.plan.PlanBean;

/**
 * Answer of the plan call: the channel plan with its prices.
 */
public class PlanResponse {
    public int code;
    public String message;
    public PlanBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PlanBean getData() {
        return data;
    }
}
