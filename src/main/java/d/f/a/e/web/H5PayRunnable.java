/*
 * Starts an H5 payment from JSON sent by the page. It sets the static hasQueried flag, parses the
 * JSON into an H5PayBean and asks the JS interface's activity to create the order.
 */
package d.f.a.e.web;

import app.log.CommonUtils;
import com.evmeto.pdf.app.h5.H5Activity;
import com.evmeto.pdf.app.h5.bean.H5PayBean;

public class H5PayRunnable implements Runnable {

    private final H5Activity.JsInterface jsInterface;
    private final String json;

    public H5PayRunnable(H5Activity.JsInterface jsInterface, String json) {
        this.jsInterface = jsInterface;
        this.json = json;
    }

    @Override
    public void run() {
        H5Activity.hasQueried = true;
        H5PayBean bean = CommonUtils.fromJson(json, H5PayBean.class);
        H5Activity.createPayOrder2(jsInterface.activity, bean);
    }
}
