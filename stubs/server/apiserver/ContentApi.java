/*
 * Part of the server replacement (ApiServer): the content endpoints get_wenan_type_list and get_wenan_list (texts kept here), and translation;
 * downloadable files go in ApiServer.files by their whole path.
 * The translation part stands in for the vendor's text translation service (/api/trans/vip/translate): it checks the
 * request's MD5 sign and answers in the vendor's shape, with no real translation: the text marked with the target language.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ContentApi {
    /** The material types (id -> name) and the texts of each type, as {tags, content}; tests may change them. */
    public static final Map<String, String> wenanTypes = new LinkedHashMap<>();
    public static final Map<String, List<JsonObject>> wenan = new LinkedHashMap<>();
    /** The translation service's app id and key; the app's own are empty placeholders. */
    static String translateAppId = "";
    static String translateSecret = "";

    static {
        addWenan("1", "节日祝福", "新年", "新年快乐，万事如意！");
        addWenan("1", "节日祝福", "中秋", "月圆人团圆，中秋快乐。");
        addWenan("2", "促销广告", "开业", "盛大开业，全场八折，欢迎光临！");
    }

    static void addWenan(String typeId, String typeName, String tags, String content) {
        wenanTypes.put(typeId, typeName);
        JsonObject item = new JsonObject();
        item.addProperty("tags", tags);
        item.addProperty("content", content);
        wenan.computeIfAbsent(typeId, k -> new CopyOnWriteArrayList<>()).add(item);
    }

    static void register(ApiServer s) {
        s.api.put("get_wenan_type_list", (ex, body) -> {
            JsonObject types = new JsonObject();
            wenanTypes.forEach(types::addProperty);
            return types;
        });
        s.api.put("get_wenan_list", (ex, body) -> {
            JsonArray list = new JsonArray();
            String catId = body.has("cat_id") ? body.get("cat_id").getAsString() : "";
            for (JsonObject item : wenan.getOrDefault(catId, new CopyOnWriteArrayList<>())) {
                list.add(item);
            }
            return list;
        });
        s.server.createContext("/api/trans/vip/translate", ex -> {
            Map<String, String> form = new LinkedHashMap<>();
            for (String pair : new String(ApiServer.read(ex.getRequestBody()), StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq >= 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            System.out.println("[server] POST /api/trans/vip/translate " + form);
            ApiServer.send(ex, 200, "application/json; charset=utf-8", translate(form).getBytes(StandardCharsets.UTF_8));
        });
    }

    /** The vendor's answer: error 52003 for a wrong app id, 54001 for a wrong sign, else the text marked "[to] q"; non-ASCII as \\uXXXX as the vendor writes it. */
    static String translate(Map<String, String> form) throws IOException {
        String q = form.getOrDefault("q", "");
        String from = form.getOrDefault("from", "auto");
        String to = form.getOrDefault("to", "");
        if (!translateAppId.equals(form.getOrDefault("appid", ""))) {
            return "{\"error_code\":52003,\"error_msg\":\"UNAUTHORIZED USER\"}";
        }
        if (!ConvertApi.md5((translateAppId + q + form.getOrDefault("salt", "") + translateSecret).getBytes(StandardCharsets.UTF_8)).equals(form.get("sign"))) {
            return "{\"error_code\":54001,\"error_msg\":\"Invalid Sign\"}";
        }
        return "{\"from\":\"" + from + "\",\"to\":\"" + to + "\",\"trans_result\":[{\"src\":\"" + escape(q)
                + "\",\"dst\":\"" + escape("[" + to + "] " + q) + "\"}]}";
    }

    static String escape(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20 || c > 0x7e) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
