/*
 * Before closing, saves into preferences how much coupon countdown is left and the time it was
 * saved, so the countdown can resume later.
 */
package com.evmeto.pdf.dialog;

import android.widget.TextView;

import app.log.CommonUtils;
import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.app.base.dialog.AppDialog;

import app.pay2.PayListener;
import util.prefs.Prefs;

public class CouponDialog extends AppDialog implements PayListener {
    public TextView timeView;

    protected CouponDialog() {
        super(null);
    }

    @Override
    public void dismiss() {
        //记录剩余时间
        String[] split = timeView.getText().toString().split(":");
        // Reads timeView as H:MM:SS.mmm. For example, "01:02:03.456" gives (3600+120+3)*1000+456 =
        // 3723456 ms. Text not in this shape throws before the dialog closes.
        long time = (Integer.parseInt(split[0]) * 3600 + Integer.parseInt(split[1]) * 60 + Integer.parseInt(split[2].substring(0, 2))) * 1000 + Integer.parseInt(split[2].substring(3, 6));

        Prefs.put(IApplication.instance, CommonUtils.Ik() + "couponValidTime", time);

        //记录优惠券开始倒计时的时间
        long currentTimeMillis = System.currentTimeMillis();
        Prefs.put(IApplication.instance, CommonUtils.Ik() + "couponTickTime", currentTimeMillis);

        setOnShowListener(null);
        super.dismiss();

    }
}
