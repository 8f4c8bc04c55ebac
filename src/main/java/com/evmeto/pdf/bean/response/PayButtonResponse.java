/*
 * Holds the decoded reply of the pay-button state call: a numeric code, a message text and the
 * PayButton in data.
 */
package com.evmeto.pdf.bean.response;

import com.evmeto.pdf.app.pay.plan.PayButton;

/**
 * Answer of the pay-button state call.
 */
public class PayButtonResponse {
    public int code;
    public String message;
    public PayButton data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PayButton getData() {
        return data;
    }
}
