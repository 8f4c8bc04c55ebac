/*
 * Holds translation settings and a queue of pending texts, and sends translation requests over
 * Volley. Text lists arrive as messages on the handler created with the manager; each list
 * replaces the queue and triggers a request. The response and error listeners get this manager, so
 * they can inspect pendingTexts and start another request. buildParams builds the signed form
 * parameters. The manager is a lazily created singleton.
 */
package app.translate;

import android.os.Handler;
import android.os.Message;

import com.android.volley.Request;

import app.api.ApiUrls;
import app.log.Md5Util;
import shared.app.core.net.ApiClient;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TranslateManager {

    public static volatile TranslateManager instance;
    public String APP_ID="";
    public String SECRET_KEY="";
    /**
     * Double-checked locking. Because instance is volatile, another thread never sees a partly
     * constructed manager.
     */
    public static TranslateManager getInstance(){
        if (instance == null) {
            synchronized (TranslateManager.class) {
                if (instance == null) {
                    instance = new TranslateManager();
                }
            }
        }
        return instance;
    }
    public String from;
    public String to;
    public boolean autoDetect;
    public Handler handler;
    public TranslateManager(){
        // The handler holds the manager only weakly and drops messages once the manager has been
        // collected.
        handler = new WeakHandler(new WeakReference<>(this));
        pendingTexts=new LinkedList<>();

    }
    public LinkedList<String> pendingTexts;
    /* [appid]+[q]+[salt]+密钥*/
    public final Map<String, String> buildParams(String query, String language1
            , String language2, boolean autoDetect) {
        Map<String, String> params = new HashMap<>();
        params.put("q", query);
        params.put("from", language1);
        params.put("to", language2);
        params.put("appid", APP_ID);
        // The salt is the current time in milliseconds, so two calls in the same millisecond with
        // the same query produce the same salt and sign.
        String salt = String.valueOf(System.currentTimeMillis());
        params.put("salt", salt);
        // The signature input joins app id, query, salt and secret key in that order, with no
        // separators, and is then hashed with Md5Util.md5.
        String src = APP_ID + query + salt + SECRET_KEY;
        // 加密前的原文
        params.put("sign", Md5Util.md5(src));
        if (autoDetect) {
            params.put("", "1");
        } else {
            params.put("", "0");
        }
        return params;
    }

    // 通过弱引用把消息转交给管理器，避免持有它
    private static class WeakHandler extends Handler {
        public WeakReference<TranslateManager> managerRef;

        public WeakHandler(WeakReference<TranslateManager> reference) {
            managerRef = reference;
        }

        @Override
        public void handleMessage(Message msg) {
            TranslateManager trans = managerRef.get();
            if (trans != null) {
                trans.handleMessage(msg);
            }
        }
    }

    public final void requestTranslation(){
        // Cancelling by tag before adding means an earlier translation request still in the queue
        // delivers no callback once a newer one is sent.
        ApiClient.getInstance().requestQueue.cancelAll("translateForNet");
        // The translate.baseUrl system property overrides the host; without it, ApiUrls.baseUrl is
        // used.
        Request<String> connectRequest = new TranslateRequest(this, Request.Method.POST,
                System.getProperty("translate.baseUrl", ApiUrls.baseUrl) + "/api/trans/vip/translate", new TranslateResponseListener(this), new TranslateErrorListener(this));
        connectRequest.setTag("translateForNet");
        ApiClient.getInstance().requestQueue.add(connectRequest);
    }

    public final void handleMessage(Message msg) {
        // Only message code 1 is handled, and its obj must be a List. Other codes are ignored.
        if (msg.what == 1) {
            // 收到翻译任务，暂存
            List<String> list = (List<String>) msg.obj;
            // Clearing first means the newest list replaces the queue rather than extending it.
            pendingTexts.clear();
            pendingTexts.addAll(list);
            requestTranslation();
        }
    }
}
