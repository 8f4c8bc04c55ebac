/*
 * Receives the device OAID and stores it in element 0 of a caller-provided array, which
 * BuyVipRunnable later reads.
 */
package d.f.a.e.web;

import com.evmeto.pdf.app.h5.H5Activity;

import app.main.base.util.device.oaid.OaidHelper;

public class OaidCallback implements OaidHelper.Callback {

    private final String[] oaidArray;

    public OaidCallback(H5Activity activity, String[] oaid) {
        this.oaidArray = oaid;
    }

    @Override
    public void setOaid(String oaid) {
        this.oaidArray[0] = oaid;
    }
}
