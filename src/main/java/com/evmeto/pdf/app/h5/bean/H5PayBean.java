/*
 * A payment data holder with public fields and getters; vip_id is the only field with a setter.
 */
package com.evmeto.pdf.app.h5.bean;

public class H5PayBean {
    public String vip_id;
    public String apiVersion;
    public String productId;
    public int disType;
    public boolean issue;
    public int payType;
    public int reduction;
    public int vipType;

    public int getDisType() {
        return disType;
    }

    /**
     * Leaves numbers at 0, issue false and strings null, for filling fields one at a time.
     */
    public H5PayBean() {
    }

    /**
     * vip_id, apiVersion and productId stay null with this constructor.
     */
    public H5PayBean(int disType, boolean issue, int payType, int reduction, int vipType) {
        this.disType = disType;
        this.issue = issue;
        this.payType = payType;
        this.reduction = reduction;
        this.vipType = vipType;
    }

    public boolean isIssue() {
        return issue;
    }

    public int getPayType() {
        return payType;
    }

    public int getReduction() {
        return reduction;
    }

    public int getVipType() {
        return vipType;
    }

    @Override
    public String toString() {
        // vip_id, apiVersion and productId are left out of this text.
        return "H5PayBean{" +
                "disType=" + disType +
                ", issue=" + issue +
                ", payType=" + payType +
                ", reduction=" + reduction +
                ", vipType=" + vipType +
                '}';
    }

    public String getVip_id() {
        return vip_id;
    }

    public void setVip_id(String vip_id) {
        this.vip_id = vip_id;
    }
}
