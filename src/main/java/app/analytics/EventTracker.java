/*
 * Reports app analytics events through MobclickAgent.onEventObject, always with the application
 * instance as context. getInstance lazily creates one shared tracker with double-checked locking
 * on a volatile field, and that tracker's deviceId is sent as the "userId" value. Each method
 * builds a fresh HashMap with a "time" formatted by DateUtils, adds its own fields and sends it
 * under a fixed event name. Methods differ when getUserInfor returns null: some send nothing,
 * recordPage and trackPageEvent send without "userId", and those built on buildEventParams always
 * include it.
 */
package app.analytics;

import app.log.CommonUtils;
import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.db.entity.UserInfor;
import com.umeng.analytics.MobclickAgent;

import app.common.DeviceUtils;
import app.log.DateUtils;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {
    /**
     * Read once when the singleton is built and reused for every event as the "userId" value.
     */
    public String deviceId = DeviceUtils.getDeviceId();
    /**
     * Written only inside the synchronized block; volatile makes a fully built instance visible to
     * threads that pass the unsynchronized null check.
     */
    public static volatile EventTracker helper;

    public static EventTracker getInstance() {
        // The first check skips locking once the instance exists; the second, under the class
        // lock, stops two threads that both saw null from each building a tracker.
        if (helper == null) {
            synchronized (EventTracker.class) {
                if (helper == null) {
                    helper = new EventTracker();
                }
            }
        }
        return helper;
    }

    /**
     * isSuccess picks the event name: false sends "startPay", true sends "paySuccess", with the
     * same fields either way. Nothing is sent when no UserInfor is logged in.
     */
    public void trackPayResult(String uniqueId, String type, double money, String pId, boolean isSuccess) {
        UserInfor userInfor = IApplication.instance.getUserInfor();
        if (userInfor == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("userId", deviceId);
        params.put("time", DateUtils.formatDateTime(System.currentTimeMillis()));
        params.put("payType", type);
        // money is boxed into a Double, so the event carries it as a number rather than text.
        params.put("payMoney", money);
        params.put("payId", uniqueId);
        params.put("tag", pId);

        if (!isSuccess) {
            MobclickAgent.onEventObject(IApplication.instance, "startPay", params);
        } else {
            MobclickAgent.onEventObject(IApplication.instance, "paySuccess", params);
        }
    }

    /**
     * Unlike trackPayResult, this still reports with no logged-in user and only leaves out userId. type
     * 1 means "enter"; any other value means "out".
     */
    public void recordPage(String from, int type) {
        UserInfor userInfor = IApplication.instance.getUserInfor();
        Map<String, Object> params = new HashMap<>();
        if (userInfor != null) {
            params.put("userId", deviceId);
        }
        params.put("time", DateUtils.formatDateTime(System.currentTimeMillis()));
        params.put("act", from);
        params.put("actionType", type == 1 ? "enter" : "out");
        MobclickAgent.onEventObject(IApplication.instance, "functionEnterOut", params);
    }

    /**
     * A tab switch is reported like a page: the tab id as the page, 1 as "enter".
     */
    public void track(String from, int type) {
        recordPage(from, type);
    }

    /**
     * Same rule as recordPage. The h5Type number is sent with a prefix, so 2 becomes
     * "h5Type:2".
     */
    public void trackPageEvent(String from, int h5Type, int action) {
        UserInfor userInfor = IApplication.instance.getUserInfor();
        Map<String, Object> params = new HashMap<>();
        if (userInfor != null) {
            params.put("userId", deviceId);
        }
        params.put("time", DateUtils.formatDateTime(System.currentTimeMillis()));
        params.put("from", from);
        params.put("h5Type", "h5Type:" + h5Type);
        // action follows the same rule as recordPage's type: only 1 becomes "enter", so 0 or 2
        // both become "out".
        params.put("actionType", action == 1 ? "enter" : "out");
        MobclickAgent.onEventObject(IApplication.instance, "enterH5Vip", params);
    }

    /**
     * Shared body for the click-style events: userId, time and the caller's string under "type".
     * It never checks for a logged-in user, so those events are sent even without one.
     */
    public final Map<String, Object> buildEventParams(String key) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", deviceId);
        params.put("time", DateUtils.formatDateTime(System.currentTimeMillis()));
        params.put("type", key);
        return params;
    }

    /**
     * type selects the "type" field: 3 and 4 each select their own short key, and any other value
     * gives "phone", e.g. 1 gives "phone".
     */
    public void trackLogin(String s, int type) {
        String key = "wx";
        if (type == 3) {
            key = "wx";
        } else if (type == 4) {
            key = "qq";
        } else {
            key = "phone";
        }

        MobclickAgent.onEventObject(IApplication.instance, "userLoginEvent", buildEventParams(key));
    }

    /**
     * Sends "VIPTokenOver" with only userId and time, and nothing when no user is logged in.
     */
    public void trackVipDialog() {

        UserInfor userInfor = IApplication.instance.getUserInfor();
        if (userInfor == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("userId", deviceId);
        params.put("time", DateUtils.formatDateTime(System.currentTimeMillis()));

        MobclickAgent.onEventObject(IApplication.instance, "VIPTokenOver", params);
    }

    /**
     * Like trackVipDialog, but adds the channel from CommonUtils.getChannel under "type" and sends
     * "vipPay".
     */
    public void trackPaymentPage() {

        UserInfor userInfor = IApplication.instance.getUserInfor();
        if (userInfor == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("userId", deviceId);
        params.put("time", DateUtils.formatDateTime(System.currentTimeMillis()));
        params.put("type", CommonUtils.getChannel());
        MobclickAgent.onEventObject(IApplication.instance, "vipPay", params);
    }

    /**
     * The plan list of the buy page has been answered: the pay page is reported as opened.
     */
    public void onPlanRequestDone() {
        trackPaymentPage();
    }

    public void trackCouponStatus(String s) {
        MobclickAgent.onEventObject(IApplication.instance, "couponUseInfo", buildEventParams(s));
    }

    /**
     * Sends "openHome" with the same fields and logged-in check as trackPaymentPage; nothing else
     * is set up here.
     */
    public void init() {
        UserInfor userInfor = IApplication.instance.getUserInfor();
        if (userInfor == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("userId", deviceId);
        params.put("time", DateUtils.formatDateTime(System.currentTimeMillis()));
        params.put("type", CommonUtils.getChannel());
        MobclickAgent.onEventObject(IApplication.instance, "openHome", params);
    }

    /**
     * This and the following one-argument methods differ only in event name; each wraps its string
     * as "type" via buildEventParams.
     */
    public void reportImportExternalClick(String s) {
        MobclickAgent.onEventObject(IApplication.instance, "importExterClick", buildEventParams(s));
    }

    public void onEvent(String s) {
        MobclickAgent.onEventObject(IApplication.instance, "albeTiaClick", buildEventParams(s));
    }

    public void reportFormatConversionClick(String s) {
        MobclickAgent.onEventObject(IApplication.instance, "formatConversionClick", buildEventParams(s));
    }

    /**
     * The one-argument track sends "meFragmentClick", while the two-argument overload goes through
     * recordPage instead.
     */
    public void track(String s) {
        MobclickAgent.onEventObject(IApplication.instance, "meFragmentClick", buildEventParams(s));
    }

    public void trackEvent(String s) {
        MobclickAgent.onEventObject(IApplication.instance, "soundRecorderClick", buildEventParams(s));
    }

    public void reportVideoAudioClick(String s) {
        MobclickAgent.onEventObject(IApplication.instance, "videoAudioClick", buildEventParams(s));
    }

    public void trackClick(String s) {
        MobclickAgent.onEventObject(IApplication.instance, "txToSpeechAfterClick", buildEventParams(s));
    }

    /**
     * Same event names and user check as trackPayResult, plus the duration and "type" fields.
     */
    public void trackPayResult(String uniqueId, String type, double money, String pId, boolean isSuccess, String duration) {
        UserInfor userInfor = IApplication.instance.getUserInfor();
        if (userInfor == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("userId", deviceId);
        params.put("time", DateUtils.formatDateTime(System.currentTimeMillis()));
        params.put("payType", type);
        params.put("payMoney", money);
        params.put("payId", uniqueId);
        params.put("tag", pId);
        // duration is stored as the caller's string, without parsing; "type" here carries the
        // channel, not a payment kind.
        params.put("duration", duration);
        params.put("type", CommonUtils.getChannel());

        if (!isSuccess) {
            MobclickAgent.onEventObject(IApplication.instance, "startPay", params);
        } else {
            MobclickAgent.onEventObject(IApplication.instance, "paySuccess", params);
        }
    }
}
