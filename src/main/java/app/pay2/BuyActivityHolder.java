/*
 * Wraps a BuyActivity as a PayStateListener, so PlanRequestListener can cast back to this holder
 * and reach the activity.
 */
package app.pay2;

import com.evmeto.pdf.app.pay.BuyActivity;

public class BuyActivityHolder implements BuyActivity.PayStateListener {
    public final BuyActivity activity;

    public BuyActivityHolder(BuyActivity buyActivity) {
        this.activity = buyActivity;
    }
}
