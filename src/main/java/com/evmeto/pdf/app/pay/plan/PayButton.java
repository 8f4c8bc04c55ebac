/*
 * Holds a single int status, read through getStatus.
 */
package com.evmeto.pdf.app.pay.plan;

public class PayButton {
    public int getStatus() {
        return status;
    }

    public int status;
}
