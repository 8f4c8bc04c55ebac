package com.evmeto.pdf.bean.request;

/**
 * Body of the send-SMS-code call; timestamp is in whole seconds.
 */
public class SendCodeRequest {
    public int type;
    public String phone;
    public String device_id;
    public String timestamp;

    public SendCodeRequest(int type, String phone, String device_id, String timestamp) {
        this.type = type;
        this.phone = phone;
        this.device_id = device_id;
        this.timestamp = timestamp;
    }
}
