/*
 * Stamps the OAID into a VIP purchase request, then sends it through H5Activity. The OAID comes
 * from element 0 of the array that OaidCallback writes, and it is read only when run executes.
 */
package d.f.a.e.web;

import com.evmeto.pdf.app.h5.H5Activity;
import com.evmeto.pdf.bean.request.BuyVipResquest;

public class BuyVipRunnable implements Runnable {

    private final H5Activity activity;
    private final BuyVipResquest request;
    private final String[] oaidArray;

    public BuyVipRunnable(H5Activity activity, BuyVipResquest request, String[] oaidArray) {
        this.activity = activity;
        this.request = request;
        this.oaidArray = oaidArray;
    }

    @Override
    public void run() {
        request.setOaid(oaidArray[0]);
        H5Activity.callRequestBuyVip(activity, request);
    }
}
