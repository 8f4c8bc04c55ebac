package com.evmeto.pdf.bean;

/**
 * The order part of an order query answer (PayBack.order). Field names are the server's JSON keys.
 */
public class OrderInfor {
    public String order_no;
    public double order_price;
    public String pay_type;
    public String vip_name;
    public String vip_level;
    public String vip_start;
    public String vip_end;
}
