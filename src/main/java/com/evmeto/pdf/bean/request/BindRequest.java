package com.evmeto.pdf.bean.request;

/**
 * Body of the bind-phone call.
 */
public class BindRequest {
    public String phone;
    public String code;

    public BindRequest(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}
