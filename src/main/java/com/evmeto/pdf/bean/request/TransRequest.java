/*
 * The body is filled field by field through setters, so any field left unset stays 0 or null.
 */
package com.evmeto.pdf.bean.request;

/**
 * Body of /api/v1/converter_upload_request, sent as JSON: field names are the JSON keys.
 */
public class TransRequest {
    public String device_id;
    public int device_type;
    public String task_type;
    public String resource_name;
    /**
     * The size is an int, so it holds at most 2147483647 bytes, while TransResponse keeps
     * resource_size as a long.
     */
    public int resource_size;
    public String resource_hash;

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDevice_type(int device_type) {
        this.device_type = device_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    public void setResource_size(int resource_size) {
        this.resource_size = resource_size;
    }

    public void setResource_hash(String resource_hash) {
        this.resource_hash = resource_hash;
    }
}
