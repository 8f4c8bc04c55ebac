/*
 * Sets the title bar text and loads ApiUrls.logDealUrl with the activity's query parameters
 * appended in its WebView. It changes views, so it must run on the main thread.
 */
package d.f.a.e.web;

import com.evmeto.pdf.app.h5.H5Activity;

import app.api.ApiUrls;

public class CancelAgreementRunnable implements Runnable {

    private final H5Activity.JsInterface jsInterface;

    public CancelAgreementRunnable(H5Activity.JsInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public void run() {
        H5Activity.getBinding(jsInterface.activity).titleBar.titleText.setText("注销协议");
        H5Activity.getWebView(jsInterface.activity).loadUrl(ApiUrls.logDealUrl + H5Activity.getQueryParams(jsInterface.activity));
    }
}
