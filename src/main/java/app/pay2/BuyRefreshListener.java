/*
 * Swipe-to-refresh listener built from a BuyActivity; its constructor keeps no reference, and
 * onRefresh takes no action.
 */
package app.pay2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evmeto.pdf.app.pay.BuyActivity;

public class BuyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public BuyRefreshListener(BuyActivity buyActivity) {
    }

    @Override
    public void onRefresh() {
    }
}
