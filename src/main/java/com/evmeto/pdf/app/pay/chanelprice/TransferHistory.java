/*
 * Public-field record of a product_num, two user ids (device_uid and to_uid), a login_type and a
 * device_no, each exposed by a getter, with no logic.
 */
package com.evmeto.pdf.app.pay.chanelprice;

public class TransferHistory {
    public int id;
    public String product_num;

    public int device_uid;

    public int to_uid;

    public int login_type;

    public String device_no;

    public int getId() {
        return id;
    }

    public String getProduct_num() {
        return product_num;
    }

    public int getDevice_uid() {
        return device_uid;
    }

    public int getTo_uid() {
        return to_uid;
    }

    public int getLogin_type() {
        return login_type;
    }

    public String getDevice_no() {
        return device_no;
    }
}
