/*
 * Receives broadcasts, but onReceive has an empty body, so delivery has no effect.
 */
package com.evmeto.pdf.app.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CouponBroadcast extends BroadcastReceiver{

    @Override
    public void onReceive(final Context context, Intent intent) {
    }
}
