/*
 * Singleton that sends the VIP-related requests through ApiClient with string tags. Their
 * callbacks chain back here: a successful use or share report calls refreshUserInfo, whose
 * response LoginCallback stores as the current user. Quota checks read the in-memory user held by
 * IApplication.
 */
package app.api;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.bean.request.GetVersionInfoRequest;
import com.evmeto.pdf.bean.request.ShareRequest;
import com.evmeto.pdf.db.entity.UserInfor;

import app.log.AppUtils;
import app.message.TypeMessage;
import shared.app.core.net.ApiClient;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;

public class VipManager {

    public static VipManager instance = null;

    /**
     * Checks again inside the lock, so a thread that waited on the lock does not create a second
     * instance.
     */
    public static VipManager getInstance() {
        if (null == instance) {
            synchronized (VipManager.class) {
                if(instance == null) {
                    instance = new VipManager();
                }
            }
        }
        return instance;
    }

    public void requestVersionInfo() {
        GetVersionInfoRequest request = new GetVersionInfoRequest();
        ApiClient.getInstance().sendRequest(ApiUrls.versionInfoUrl, request, new VersionCallback(this), "version");
    }

//        判断VIP次数是否使用完
    public boolean hasVipTimesLeft() {
        UserInfor userInfor = IApplication.instance.getUserInfor();
        if(userInfor == null) {
            return false;
        }
        // Example: vip_times 5 and vip_times_used 5 leave 0, so the result is false. No logged-in
        // user also gives false.
        int left = userInfor.getVip_times() - userInfor.getVip_times_used();
        return left > 0;
    }


    public void reportVipUsed() {
        AppUtils.logError("上报一次VIP使用后更新用户信息");
        AppUtils.showShortToast("已使用一次VIP特权");
        ApiClient.getInstance().sendRequest(ApiUrls.useVipUrl, new Object(), new VipRefreshCallback(this), "share");
    }

//        刷新userInfor信息
    public void refreshUserInfo() {
        if(IApplication.instance.getUserInfor() == null) {
            return;
        }
        // Cancelling pending "user" requests first means only the newest user-info response is
        // handled.
        ApiClient.getInstance().requestQueue.cancelAll("user");
        ApiClient.getInstance().sendRequest(ApiUrls.meUrl, null, new LoginCallback(this), "user");
    }

    /**
     * 分享后按分享渠道增加VIP次数
     */
    public void shareForVip(int type) {
        UserInfor userInfor = IApplication.instance.getUserInfor();
        if (userInfor == null || userInfor.getVip_level() > 0) {
            AppUtils.showCustomToast("分享成功");
            return;//未登录或开通了VIP不增加配额
        }
        // Types 1 and 2 grant 3 and types 3 and 4 grant 6. Any other type leaves the key suffix
        // null, which joins as "null", and adds 0.
        String shareTimes = null;
        int addDay = 0;
        if (type == 1) {
            shareTimes = "lastShareTime_wxf";
            addDay = 3;
        } else if (type == 2) {
            shareTimes = "lastShareTime_qqf";
            addDay = 3;
        } else if (type == 3) {
            shareTimes = "lastShareTime_wxp";
            addDay = 6;
        } else if (type == 4) {
            shareTimes = "lastShareTime_qqz";
            addDay = 6;
        }
        boolean allowGetGift = false;
        long lastShareTime = (long) AppUtils.getPreference(IApplication.instance, userInfor.getId() + shareTimes, 0L);
        Calendar calendar = Calendar.getInstance();// 获得一个日历的实例
        // A lenient Calendar turns hour -24 into midnight of the previous day while keeping the
        // current minutes, seconds and millis. At 10:15:30 the threshold is yesterday 00:15:30, so
        // a share last recorded yesterday at 09:00 is refused.
        calendar.set(Calendar.HOUR_OF_DAY, -24);
        if (lastShareTime < calendar.getTime().getTime()) {
            allowGetGift = true;
        }
        if (allowGetGift) {
            // The local count and the saved timestamp change before the server answers, so the UI
            // updates at once and the daily window starts whatever the reply. On code 200,
            // ShareVipCallback re-fetches the user.
            userInfor.setVip_times(userInfor.getVip_times() + addDay);
            AppUtils.putPreference(IApplication.instance, userInfor.getId() + shareTimes, System.currentTimeMillis());
            EventBus.getDefault().post(new TypeMessage(3));
            ShareRequest shareRequest = new ShareRequest(type);
            ApiClient.getInstance().sendRequest(ApiUrls.share, shareRequest, new ShareVipCallback(this), "share");
        } else {
            AppUtils.showCustomToast("今日已获得VIP特权，不能重复获取");
        }
    }
}
