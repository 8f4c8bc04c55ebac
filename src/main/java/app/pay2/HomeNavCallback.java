/*
 * Dialog result callback for the buy screen. Confirming opens MainActivity from the buy activity
 * with arguments 1 and 2 and no extra data, and cancelling asks BuyActivity to close it.
 */
package app.pay2;

import com.evmeto.pdf.app.main.MainActivity;
import com.evmeto.pdf.app.pay.BuyActivity;

import app.pdf.main.widget.dialog.ResultCallback;

public class HomeNavCallback implements ResultCallback {
    public final BuyActivity activity;

    public HomeNavCallback(BuyActivity buyActivity) {
        this.activity = buyActivity;
    }

    @Override
    public void onResult(Object obj) {
        MainActivity.start(this.activity, 1, 2, null);
    }

    @Override
    public void onCancel(Object obj) {
        BuyActivity.triggerClose(this.activity);
    }
}
