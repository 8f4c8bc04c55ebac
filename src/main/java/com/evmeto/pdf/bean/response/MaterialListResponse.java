package com.evmeto.pdf.bean.response;

import java.util.List;

import app.model.ItemDetail;

/**
 * Answer of the material list call: the texts of one material type.
 */
public class MaterialListResponse {
    public int code;
    public String message;
    public List<ItemDetail> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ItemDetail> getData() {
        return data;
    }
}
