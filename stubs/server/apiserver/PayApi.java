/*
 * Part of the server replacement (ApiServer): the membership endpoints: buy_vip, find_order, get_plan_info, get_pay_button_info, share, use_vip.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sells and tracks memberships for the server's logged-in users, keeping orders in static maps
 * that persist across server instances in the JVM. buy_vip checks the level (1 or 2) and pay type
 * (1 or 2), stores an unpaid order under a number built from the time and a counter, and returns
 * pay data whose shape depends on the pay type. find_order counts each query and reports "unpaid"
 * until a test calls pay, which writes the VIP fields into the user's record and marks the order
 * paid. share and use_vip change the user's JsonObject in place: share grants uses once per type
 * per day, and use_vip spends one use until the used count reaches the granted count.
 */
public class PayApi {
    /** The plan the app's plan page and cashier sell: id, name, and per level (1 month, 2 lifetime) name and price in yuan. */
    public static final int PLAN_ID = 7;
    public static final String PLAN_NAME = "标准方案";
    public static final String[] LEVEL_NAMES = {"", "月会员", "终身会员"};
    public static final int[] LEVEL_PRICES = {0, 29, 99};
    /** Uses a share adds, by share type (1 WeChat friend, 2 QQ friend, 3 Moments, 4 Qzone), as the app counts them. */
    static final int[] SHARE_USES = {0, 3, 3, 6, 6};

    /** Orders by number: user (token), plan level, pay type, price, paid. Kept until the JVM ends; numbers don't repeat. */
    public static final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    static final AtomicInteger next = new AtomicInteger(1000);
    /** What get_pay_button_info reports: 1 pay enabled, 2 pay held back. */
    public static volatile int payButtonStatus = 1;

    static void register(ApiServer s) {
        s.api.put("get_plan_info", (ex, body) -> plan(s));
        s.api.put("get_pay_button_info", (ex, body) -> {
            JsonObject button = new JsonObject();
            button.addProperty("status", payButtonStatus);
            return button;
        });
        s.api.put("buy_vip", (ex, body) -> {
            JsonObject user = s.user(ex);
            if (user == null) {
                return ApiServer.answer(10001, "请先登录", null);
            }
            String token = ex.getRequestHeaders().getFirst("Authorization").replace("Bearer ", "");
            int level = body.has("vip_type") ? body.get("vip_type").getAsInt() : 0;
            int payType = body.has("pay_type") ? body.get("pay_type").getAsInt() : 0;
            if (level < 1 || level >= LEVEL_PRICES.length || (payType != 1 && payType != 2)) {
                return ApiServer.answer(19001, "参数错误", null);
            }
            String orderNo = "PDF" + System.currentTimeMillis() + next.incrementAndGet();
            JsonObject order = new JsonObject();
            order.addProperty("order_no", orderNo);
            order.addProperty("token", token);
            order.addProperty("vip_level", level);
            order.addProperty("pay_type", payType == 1 ? "wechat_pay" : "ali_pay");
            order.addProperty("order_price", (double) LEVEL_PRICES[level]);
            order.addProperty("vip_name", LEVEL_NAMES[level]);
            order.addProperty("plan_id", body.has("plan_id") ? body.get("plan_id").getAsInt() : 0);
            order.addProperty("is_coupon", body.has("is_coupon") ? body.get("is_coupon").getAsInt() : 0);
            order.addProperty("paid", false);
            orders.put(orderNo, order);
            JsonObject data = new JsonObject();
            data.addProperty("pay_type", payType);
            data.addProperty("order_no", orderNo);
            if (payType == 1) {
                JsonObject payUrl = new JsonObject();
                payUrl.addProperty("partnerid", "1900000000");
                payUrl.addProperty("prepayid", "wx" + orderNo);
                payUrl.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                payUrl.addProperty("noncestr", Integer.toHexString(orderNo.hashCode()));
                payUrl.addProperty("sign", Integer.toHexString((orderNo + "sign").hashCode()).toUpperCase(Locale.ROOT));
                data.add("pay_url", payUrl);
            } else {
                data.addProperty("pay_form", "app_id=0001&biz_content={\"out_trade_no\":\"" + orderNo
                        + "\",\"total_amount\":\"" + LEVEL_PRICES[level] + ".00\",\"subject\":\"" + LEVEL_NAMES[level] + "\"}");
            }
            return data;
        });
        s.api.put("find_order", (ex, body) -> {
            JsonObject order = body.has("order_no") && !body.get("order_no").isJsonNull()
                    ? orders.get(body.get("order_no").getAsString()) : null;
            if (order == null) {
                return ApiServer.answer(19003, "订单不存在", null);
            }
            order.addProperty("queries", order.has("queries") ? order.get("queries").getAsInt() + 1 : 1);
            if (!order.get("paid").getAsBoolean()) {
                return ApiServer.answer(19004, "订单未支付", null);
            }
            JsonObject user = s.users.get(order.get("token").getAsString());
            JsonObject out = new JsonObject();
            JsonObject info = new JsonObject();
            for (String key : new String[]{"order_no", "order_price", "pay_type", "vip_name", "vip_level"}) {
                info.add(key, order.get(key));
            }
            info.add("vip_start", user.get("vip_start"));
            info.add("vip_end", user.get("vip_end"));
            out.add("order", info);
            out.add("user", user);
            return out;
        });
        s.api.put("share", (ex, body) -> {
            JsonObject user = s.user(ex);
            int type = body.has("type") ? body.get("type").getAsInt() : 0;
            if (user == null) {
                return ApiServer.answer(10001, "请先登录", null);
            }
            if (type < 1 || type >= SHARE_USES.length) {
                return ApiServer.answer(13001, "分享类型错误", null);
            }
            String key = "share_day_" + type;
            String today = LocalDate.now().toString();
            if (user.has(key) && today.equals(user.get(key).getAsString())) {
                return ApiServer.answer(13002, "今日已获得VIP特权，不能重复获取", null);
            }
            user.addProperty(key, today);
            user.addProperty("vip_times", intOf(user, "vip_times") + SHARE_USES[type]);
            return user;
        });
        s.api.put("use_vip", (ex, body) -> {
            JsonObject user = s.user(ex);
            if (user == null) {
                return ApiServer.answer(10001, "请先登录", null);
            }
            if (intOf(user, "vip_times_used") >= intOf(user, "vip_times")) {
                return ApiServer.answer(14001, "VIP次数已用完", null);
            }
            user.addProperty("vip_times_used", intOf(user, "vip_times_used") + 1);
            return user;
        });
    }

    /**
     * Marks an order paid, as the payment provider's notice would: only tests call this. The order's user gets the
     * VIP fields of the level bought (a month from now, or lifetime with no end).
     */
    public static void pay(ApiServer s, String orderNo) {
        JsonObject order = orders.get(orderNo);
        JsonObject user = s.users.get(order.get("token").getAsString());
        int level = order.get("vip_level").getAsInt();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.MONTH, 1);
        user.addProperty("vip_level", level);
        user.addProperty("vip_start", format.format(new Date()));
        if (level == 1) {
            user.addProperty("vip_end", format.format(end.getTime()));
        } else {
            user.add("vip_end", null);
        }
        order.addProperty("paid", true);
    }

    static JsonObject plan(ApiServer s) {
        JsonObject plan = new JsonObject();
        plan.addProperty("id", PLAN_ID);
        plan.addProperty("plan_name", PLAN_NAME);
        plan.addProperty("channel", "0");
        plan.addProperty("version", "1");
        plan.addProperty("device_type", 1);
        JsonArray prices = new JsonArray();
        for (int level = 1; level < LEVEL_PRICES.length; level++) {
            JsonObject price = new JsonObject();
            price.addProperty("level", level);
            price.addProperty("name", LEVEL_NAMES[level]);
            price.addProperty("price", String.valueOf(LEVEL_PRICES[level]));
            price.addProperty("dis_price", String.valueOf(LEVEL_PRICES[level]));
            price.addProperty("coupon_price", "10");
            price.addProperty("time", level == 1 ? "30" : "0");
            prices.add(price);
        }
        plan.add("price_config", prices);
        JsonArray payUrl = new JsonArray();
        JsonObject h5 = new JsonObject();
        h5.addProperty("h5_pay_url", System.getProperty("api.h5Url", s.baseUrl() + "/h5") + "/pay.html");
        payUrl.add(h5);
        plan.add("pay_url", payUrl);
        return plan;
    }

    static int intOf(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }
}
