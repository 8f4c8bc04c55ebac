package app.translate;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Posts the next pending text of the manager as a form and hands the answer on as a string. The
 * text is taken off the manager's queue when the request is built, so each request carries one
 * text.
 */
public class TranslateRequest extends Request<String> {
    public final TranslateManager manager;
    public final Response.Listener<String> listener;
    public final String query;

    public TranslateRequest(TranslateManager manager, int method, String url,
                            Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.manager = manager;
        this.listener = listener;
        this.query = manager.pendingTexts.poll();
    }

    @Override
    public Map<String, String> getParams() {
        return manager.buildParams(query, manager.from, manager.to, manager.autoDetect);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public void deliverResponse(String response) {
        listener.onResponse(response);
    }
}
