/*
 * The constructor sets vip_type, pay_type and vip_id. is_coupon, cid, plan_id and oaid stay 0 or
 * null unless their setters are called before the body is sent.
 */
package com.evmeto.pdf.bean.request;

/**
 * Body of the create-order call. is_coupon is 1 when the coupon is used.
 */
public class BuyVipResquest {
    public int vip_type;
    public int pay_type;
    public String vip_id;
    public int is_coupon;
    public int cid;
    public int plan_id;
    public String oaid;

    public BuyVipResquest(int vip_type, int pay_type, String vip_id) {
        this.vip_type = vip_type;
        this.pay_type = pay_type;
        this.vip_id = vip_id;
    }

    public void setIs_coupon(int is_coupon) {
        this.is_coupon = is_coupon;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setPlan_id(int plan_id) {
        this.plan_id = plan_id;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }
}
