package com.evmeto.pdf.bean.request;

/**
 * Body of the login call. type 2 is phone + SMS code, 3 is WeChat with third_code.
 */
public class LoginRequest {
    public String phone;
    public int type;
    public String code;
    public String third_code;

    public LoginRequest() {
    }

    public LoginRequest(String phone, int type, String code) {
        this.phone = phone;
        this.type = type;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setThird_code(String third_code) {
        this.third_code = third_code;
    }
}
