/*
 * Part of the server replacement (ApiServer): the account endpoints: send_code, login, me, bind_phone.
 * send_code stands in for the SMS gateway: the code it issues is printed in the server log ("[server] code for <phone>: <code>").
 */
package apiserver;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

class AccountApi {
    static void register(ApiServer s) {
        // server.seed makes a rerun of the start command issue the same codes (the code is still checked).
        Random random = new Random(Long.getLong("server.seed", System.nanoTime()));
        Map<String, String> codes = new ConcurrentHashMap<>();
        AtomicLong ids = new AtomicLong(10000);

        s.api.put("send_code", (ex, body) -> {
            String phone = ApiServer.str(body, "phone");
            if (!phone.matches("^1[3-9]\\d{9}$")) {
                return ApiServer.answer(11001, "手机号码格式错误", null);
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, code);
            System.out.println("[server] code for " + phone + ": " + code);
            return ApiServer.answer(200, "ok", null);
        });

        s.api.put("login", (ex, body) -> {
            int type = body.has("type") ? body.get("type").getAsInt() : 0;
            String key;
            String value;
            if (type == 2) {
                String phone = ApiServer.str(body, "phone");
                JsonObject wrong = checkCode(codes, phone, ApiServer.str(body, "code"));
                if (wrong != null) {
                    return wrong;
                }
                key = "phone";
                value = phone;
            } else if (type == 3 && !ApiServer.str(body, "third_code").isEmpty()) {
                // The WeChat authorization code names the WeChat account here (no WeChat server to exchange it with).
                key = "wx_code";
                value = ApiServer.str(body, "third_code");
            } else {
                return ApiServer.answer(11002, "不支持的登录方式", null);
            }
            JsonObject user = null;
            for (JsonObject u : s.users.values()) {
                if (value.equals(ApiServer.str(u, key))) {
                    user = u;
                }
            }
            if (user == null) {
                long id = ids.incrementAndGet();
                user = new JsonObject();
                user.addProperty("id", id);
                user.addProperty("name", type == 2 ? value : "微信用户" + id);
                user.addProperty("nickname", type == 2 ? value.substring(0, 3) + "****" + value.substring(7) : "微信用户" + id);
                user.addProperty("avatar", "");
                user.addProperty("sex", 0);
                user.addProperty("vip_level", 0);
                user.addProperty("user_no", "U" + id);
                user.addProperty("vip_times_used", 0);
                user.addProperty("vip_times", 0);
                user.addProperty("is_bind_phone", type == 2 ? 1 : 0);
                user.addProperty(key, value);
                String token = UUID.randomUUID().toString().replace("-", "");
                user.addProperty("token", token);
                s.users.put(token, user);
            }
            return ApiServer.answer(200, "ok", user);
        });

        s.api.put("me", (ex, body) -> {
            JsonObject user = s.user(ex);
            return user == null ? ApiServer.answer(401, "请先登录", null) : ApiServer.answer(200, "ok", user);
        });

        s.api.put("bind_phone", (ex, body) -> {
            JsonObject user = s.user(ex);
            if (user == null) {
                return ApiServer.answer(401, "请先登录", null);
            }
            String phone = ApiServer.str(body, "phone");
            JsonObject wrong = checkCode(codes, phone, ApiServer.str(body, "code"));
            if (wrong != null) {
                return wrong;
            }
            for (JsonObject u : s.users.values()) {
                if (u != user && phone.equals(ApiServer.str(u, "phone"))) {
                    return ApiServer.answer(11006, "该手机号已绑定其他账号", null);
                }
            }
            user.addProperty("phone", phone);
            user.addProperty("is_bind_phone", 1);
            return ApiServer.answer(200, "ok", user);
        });
    }

    /** Null when the code is the one issued for the phone (it is then used up), else the answer that says why not. */
    static JsonObject checkCode(Map<String, String> codes, String phone, String code) {
        String issued = codes.get(phone);
        if (issued == null) {
            return ApiServer.answer(11005, "验证码已失效，请重新获取", null);
        }
        if (!issued.equals(code)) {
            return ApiServer.answer(11004, "验证码错误", null);
        }
        codes.remove(phone);
        return null;
    }

}
