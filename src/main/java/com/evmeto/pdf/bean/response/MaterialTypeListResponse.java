package com.evmeto.pdf.bean.response;

import java.util.Map;

/**
 * Answer of the material type call: type id to type name, one tab each.
 */
public class MaterialTypeListResponse {
    public int code;
    public String message;
    public Map<String, String> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, String> getData() {
        return data;
    }
}
