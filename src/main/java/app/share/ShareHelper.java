/*
 * Lazily builds one Tencent SDK client bound to the application context and shares it through
 * getInstance.
 */
package app.share;

import com.evmeto.pdf.IApplication;

import com.tencent.tauth.Tencent;

public class ShareHelper {
    public final Tencent shareApi;
    public static volatile ShareHelper helper;

    public ShareHelper() {
        IApplication context = IApplication.instance;
        shareApi = Tencent.createInstance("YOUR_QQ_APP_ID", context);
    }

    /**
     * Uses double-checked locking. The volatile field makes the fully built helper visible to
     * other threads once it is published.
     */
    public static ShareHelper getInstance() {
        if (helper == null) {
            synchronized (ShareHelper.class) {
                if (helper == null) {
                    helper = new ShareHelper();
                }
            }
        }
        return helper;
    }


}
