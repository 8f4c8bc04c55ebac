/*
 * Intercepts every navigation in the H5 WebView and reports each one as handled. For activity
 * types 0 and -1 the URL goes to the activity's jumpByScheme with a Referer header; for any other
 * type the WebView loads the URL itself.
 */
package d.f.a.e.web;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evmeto.pdf.app.h5.H5Activity;

import app.log.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class H5WebViewClient extends WebViewClient {

    private final H5Activity activity;

    public H5WebViewClient(H5Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The default implementation cancels the load
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        AppUtils.logError("在webvlient中可控制加载url=" + url);
        if (H5Activity.getType(activity) == 0
                || H5Activity.getType(activity) == -1) {
            Map<String, String> extraHeaders = new HashMap<>();
            if (url.contains("wx.tenpay.com")) {
                extraHeaders.put("Referer", "https://h5.app.example/");
            } else {
                // The first non-payment URL also marks the activity as loaded; later ones only add
                // the header.
                if (!H5Activity.isLoaded(activity)) {
                    extraHeaders.put("Referer", "https://h5.app.example/");
                    H5Activity.setLoaded(activity, true);
                } else {
                    extraHeaders.put("Referer", "https://h5.app.example/");
                }
            }
            String referer;
            referer = "shouldOverrideUrlLoading>>" + url;
            AppUtils.logError(referer);
            activity.jumpByScheme(url, extraHeaders);
        } else {
            view.loadUrl(url);
        }
        // Returning true stops the WebView's own load, so each branch must load or dispatch the
        // URL itself.
        return true;
    }
}
