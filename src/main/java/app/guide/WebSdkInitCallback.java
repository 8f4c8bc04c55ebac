/*
 * Pre-init callback for the QbSdk web engine: it logs the boolean passed to onViewInitFinished at
 * error level and ignores core init completion.
 */
package app.guide;

import android.util.Log;

import com.evmeto.pdf.app.launch.LaunchActivity;
import com.tencent.smtt.sdk.QbSdk;

public class WebSdkInitCallback implements QbSdk.PreInitCallback {
    public WebSdkInitCallback(LaunchActivity activity){}

    @Override
    public void onViewInitFinished(boolean paramBoolean) {
        Log.e("onViewInitFinished", "" + paramBoolean);
    }

    @Override
    public void onCoreInitFinished() {

    }
}
