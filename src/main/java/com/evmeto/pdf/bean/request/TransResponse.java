package com.evmeto.pdf.bean.request;

/**
 * Data of the upload-request answer: where and in which chunks the file goes. The app then sets
 * the device fields, the hash, the task type and the local path before it uploads the chunks.
 */
public class TransResponse {
    public int chunk_size;
    public String group_sub_dir;
    public String resource_ext;
    public String resource_hash;
    public long resource_size;
    public String resource_temp;
    public String resource_dir;
    public String task_type;
    public String device_id;
    public int device_type;

    public int getChunk_size() {
        return chunk_size;
    }

    public String getGroup_sub_dir() {
        return group_sub_dir;
    }

    public String getResource_ext() {
        return resource_ext;
    }

    public String getResource_hash() {
        return resource_hash;
    }

    public void setResource_hash(String resource_hash) {
        this.resource_hash = resource_hash;
    }

    public long getResource_size() {
        return resource_size;
    }

    public String getResource_temp() {
        return resource_temp;
    }

    public void setResource_dir(String resource_dir) {
        this.resource_dir = resource_dir;
    }

    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDevice_type(int device_type) {
        this.device_type = device_type;
    }
}
