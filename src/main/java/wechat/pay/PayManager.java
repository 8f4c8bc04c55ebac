package wechat.pay;

import com.evmeto.pdf.IApplication;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The WeChat API of the app, built once through getInstance with the application context and a
 * fixed app id: WeChat sign-in checks and WeChat pay.
 */
public class PayManager {
    public static final String APP_ID = "YOUR_WX_APP_ID";

    public final IWXAPI wxApi;
    public static PayManager manager;

    public PayManager() {
        wxApi = WXAPIFactory.createWXAPI(IApplication.instance, APP_ID, true);
        wxApi.registerApp(APP_ID);
    }

    public static PayManager getInstance() {
        if (manager == null) {
            synchronized (PayManager.class) {
                if (manager == null) {
                    manager = new PayManager();
                }
            }
        }
        return manager;
    }

    public boolean isWxInstalled() {
        return wxApi.isWXAppInstalled();
    }

    /**
     * Hands the order to WeChat. The first argument carries the merchant (partner) id of the
     * order, as the order response names it.
     */
    public void startPay(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign) {
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.packageValue = "Sign=WXPay";
        req.sign = sign;
        wxApi.sendReq(req);
    }
}
