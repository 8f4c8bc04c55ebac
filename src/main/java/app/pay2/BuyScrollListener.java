/*
 * Scroll listener built from a BuyActivity; neither its constructor nor onScrollChange acts, so
 * scrolling leaves the pay screen unchanged.
 */
package app.pay2;

import androidx.core.widget.NestedScrollView;

import com.evmeto.pdf.app.pay.BuyActivity;

public class BuyScrollListener implements NestedScrollView.OnScrollChangeListener {
    public BuyScrollListener(BuyActivity buyActivity) {
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
    }
}
