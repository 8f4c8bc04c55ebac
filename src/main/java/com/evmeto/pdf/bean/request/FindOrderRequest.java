package com.evmeto.pdf.bean.request;

/**
 * Body of the order query: the order number the create-order call returned.
 */
public class FindOrderRequest {
    public String order_no;

    public FindOrderRequest(String order_no) {
        this.order_no = order_no;
    }
}
