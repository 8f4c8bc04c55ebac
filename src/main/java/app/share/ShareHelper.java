package app.share;

import com.evmeto.pdf.IApplication;

import d.p.c.c_2;

public class ShareHelper {
    public final c_2 shareApi;
    public static ShareHelper helper;

    /**
     * Built once through getInstance, with the application context and a fixed app id.
     */
    public ShareHelper() {
        IApplication context = IApplication.instance;
        shareApi = c_2.b("YOUR_QQ_APP_ID", context);
    }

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
