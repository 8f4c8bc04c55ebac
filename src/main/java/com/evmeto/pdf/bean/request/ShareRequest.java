package com.evmeto.pdf.bean.request;

/**
 * Body of the share call that adds VIP uses; type is the share target.
 */
public class ShareRequest {
    public int type;

    public ShareRequest(int type) {
        this.type = type;
    }
}
