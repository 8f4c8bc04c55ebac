/*
 * Plain data holder for one channel VIP level and its prices: public fields, each read back
 * through a matching getter, with no logic.
 */
package com.evmeto.pdf.app.pay.chanelprice;

/**
 * 渠道-vip等级与价格关系
 */
public class ChanelVIPPrice {
    public int id;

    public String pingyin;

    public String name;

    public String c_name;

    public String price;

    /**
     * dis_price is an int here, while price and coupon_price are strings; PricePackage holds
     * dis_price as a String.
     */
    public int dis_price;

    public String coupon_price;

    public String product_num;

    public int level;

    public String time;

    public int cid;

    public int getId() {
        return id;
    }

    public String getPingyin() {
        return pingyin;
    }

    public String getName() {
        return name;
    }

    public String getC_name() {
        return c_name;
    }

    public String getPrice() {
        return price;
    }

    public int getDis_price() {
        return dis_price;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public String getProduct_num() {
        return product_num;
    }

    public int getLevel() {
        return level;
    }

    public String getTime() {
        return time;
    }

    public int getCid() {
        return cid;
    }
}
