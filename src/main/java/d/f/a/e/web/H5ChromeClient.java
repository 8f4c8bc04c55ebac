/*
 * Feeds the WebView's page-load progress into the activity's progress bar and opens the system
 * file picker for file inputs on the page. The picker's callback is kept on the activity so that
 * its result handler for request code 1 can deliver the chosen Uris.
 */
package d.f.a.e.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.evmeto.pdf.app.h5.H5Activity;

public class H5ChromeClient extends WebChromeClient {

    private final H5Activity activity;

    public H5ChromeClient(H5Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 the page is shown and the bar is hidden; any lower value keeps the bar visible at
        // that percentage.
        if (newProgress == 100) {
            H5Activity.getWebView(activity).setVisibility(View.VISIBLE);
            H5Activity.getBinding(activity).progressBar.setVisibility(View.GONE);
        } else {
            H5Activity.getBinding(activity).progressBar.setVisibility(View.VISIBLE);
            H5Activity.getBinding(activity).progressBar.setProgress(newProgress);
        }

    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        H5Activity.setFilePathCallback(activity, filePathCallback);
        Intent intent = fileChooserParams.createIntent();
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            activity.startActivityForResult(intent, 1);
            return true;
        } catch (ActivityNotFoundException e) {
            H5Activity.setFilePathCallback(activity,  null);
            return false;
        }
    }
}
