package com.evmeto.pdf.bean.response;

import com.evmeto.pdf.bean.PayBack;

/**
 * Answer of the order query: code 200 paid, 19004 not settled yet.
 */
public class PayBackResponse {
    public int code;
    public String message;
    public PayBack data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PayBack getData() {
        return data;
    }
}
