/*
 * Two-option choice dialog that keeps the result in checked. Tapping ll_checked or ll_unchecked
 * swaps the icons on iv_used and iv_unused so exactly one shows the checked drawable, and records
 * the choice. The dismiss icon and the confirm button both just close the dialog, so callers read
 * checked afterwards.
 */
package com.evmeto.pdf.app.pay.inter;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.xunda.pdf.tool.R;

import app.log.AppUtils;

/**
 * 优惠券选择
 */
public class CouponChoiceDialog extends Dialog implements View.OnClickListener {

    /**
     * The only state the dialog keeps; it starts false until ll_checked is tapped.
     */
    public boolean checked;

    protected CouponChoiceDialog() {
        super(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both icons are set on every tap, so the old selection is cleared whichever option
            // was shown before.
            case R.id.ll_checked:
                ((ImageView) findViewById(R.id.iv_used)).setImageDrawable(AppUtils.getDrawable(R.drawable.icon_buy_checked));
                ((ImageView) findViewById(R.id.iv_unused)).setImageDrawable(AppUtils.getDrawable(R.drawable.icon_buy_unchecked));
                checked = true;
                break;
            case R.id.ll_unchecked:
                ((ImageView) findViewById(R.id.iv_used)).setImageDrawable(AppUtils.getDrawable(R.drawable.icon_buy_unchecked));
                ((ImageView) findViewById(R.id.iv_unused)).setImageDrawable(AppUtils.getDrawable(R.drawable.icon_buy_checked));
                checked = false;
                break;
            case R.id.iv_dismiss:
                dismiss();
                break;
            // Confirm does nothing beyond closing; the choice is already stored in checked.
            case R.id.tv_confirm:
                dismiss();
                break;
        }
    }
}
