/*
 * Sends JSON POST requests to the app's server and builds the headers each one carries. request
 * turns a body object into a JSONObject with Gson, wraps it in an ApiRequest whose answer goes
 * through a JsonCallbackListener, and queues it on the one shared Volley queue. ApiRequest calls
 * back into headers when the request is sent, and headers gets its token from token, which prefers
 * the disk cache over the signed-in user.
 */
package shared.app.core.net;

import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.db.entity.UserInfor;
import com.google.gson.Gson;

import app.log.AppUtils;
import app.log.CommonUtils;
import app.log.DiskCache;
import app.net.JsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts JSON to the app's server through one Volley queue, with the same headers as
 * AuthHeaderInterceptor: Authorization, product-id, channel, version-name and version-code.
 */
public class ApiClient {
    /**
     * volatile lets the double-checked getInstance hand other threads only a fully built client.
     */
    public static volatile ApiClient instance;
    public RequestQueue requestQueue;
    public Gson gson = new Gson();

    public ApiClient() {
        // IApplication.instance must already be set before the first getInstance call, because the
        // queue is built from it.
        requestQueue = Volley.newRequestQueue(IApplication.instance);
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Posts the body as a JSON object (null posts {}); requests with the same tag can be cancelled
     * together through requestQueue.cancelAll(tag).
     */
    public void request(String url, Object body, JsonCallback callback, String tag) {
        JSONObject json;
        try {
            // Gson output that is not a JSON object, such as a bare string, makes the JSONObject
            // constructor throw, so the request still goes out with {}.
            json = new JSONObject(body == null ? "{}" : gson.toJson(body));
        } catch (JSONException e) {
            json = new JSONObject();
        }
        // One listener object receives both the answer and the error.
        ApiRequest request = new ApiRequest(url, json, new JsonCallbackListener(callback));
        request.setTag(tag);
        requestQueue.add(request);
    }

    public void sendRequest(String url, Object body, JsonCallback callback, String tag) {
        request(url, body, callback, tag);
    }

    public Map<String, String> headers() {
        Map<String, String> headers = new HashMap<>();
        String token = token();
        // A token such as abc is sent as Bearer abc; a token that already contains Bearer goes as
        // it is, and an empty one gets no prefix.
        if (!TextUtils.isEmpty(token) && !token.contains("Bearer")) {
            token = "Bearer " + token;
        }
        // A missing token is sent as an empty Authorization value rather than leaving the header
        // out.
        headers.put("Authorization", token == null ? "" : token);
        headers.put("product-id", "0001");
        String channel = AppUtils.getUmengChannel();
        headers.put("channel", channel == null ? "" : channel);
        String versionName = AppUtils.getVersionName(IApplication.instance);
        headers.put("version-name", versionName == null ? "" : versionName);
        headers.put("version-code", "" + AppUtils.getVersionCode(IApplication.instance));
        return headers;
    }

    /**
     * The token the server last sent (kept in the disk cache by AuthHeaderInterceptor), else the
     * signed-in user's; null when there is neither.
     */
    public String token() {
        String token = null;
        File file = DiskCache.get(IApplication.instance).mCache.get("token");
        if (file.exists()) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(file));
                StringBuilder text = new StringBuilder();
                String line;
                // Lines are joined with no separator, so a token split over several lines is read
                // back as one string.
                while ((line = reader.readLine()) != null) {
                    text.append(line);
                }
                token = text.toString();
                if (CommonUtils.Ka(token)) {
                    token = null;
                } else if (CommonUtils.g(token.getBytes())) {
                    // Cuts up to and including the first space, so Bearer abc gives abc; with no
                    // space, indexOf is -1 and the whole text stays.
                    token = token.substring(token.indexOf(' ') + 1);
                }
            } catch (IOException e) {
                token = null;
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // An unreadable file, a token dropped above or no file at all falls back to the stored
        // user's token.
        if (TextUtils.isEmpty(token)) {
            UserInfor user = IApplication.instance.getUserInfor();
            token = user != null ? user.getToken() : null;
        }
        return token;
    }
}
