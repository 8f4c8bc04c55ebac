package com.evmeto.pdf.bean;

import com.evmeto.pdf.db.entity.UserInfor;

/**
 * The data of an order query answer: the order and the user record after it.
 */
public class PayBack {
    public OrderInfor order;
    public UserInfor user;
}
