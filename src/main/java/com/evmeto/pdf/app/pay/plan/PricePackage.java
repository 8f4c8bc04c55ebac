/*
 * Data holder for one price package at a level, with its name, pingyin, price, dis_price,
 * coupon_price and time, all but level kept as strings.
 */
package com.evmeto.pdf.app.pay.plan;

public class PricePackage {

    public int getLevel() {
        return level;
    }

    public int level;

    public String name;

    public String pingyin;

    public String price;


    /**
     * Kept as a String here, unlike the int dis_price in ChanelVIPPrice.
     */
    public String dis_price;

    public String getName() {
        return name;
    }

    public String getPingyin() {
        return pingyin;
    }

    public String getPrice() {
        return price;
    }

    public String getDis_price() {
        return dis_price;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public String coupon_price;

    public String time;

    public String getTime() {
        return time;
    }
}
