/*
 * Adapts Volley's two response interfaces to one JsonCallback, so a request can pass the same
 * object as both its success listener and its error listener.
 */
package shared.app.core.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.net.JsonCallback;

import org.json.JSONObject;

/**
 * Hands a request's answer or error to its JsonCallback.
 */
public class JsonCallbackListener implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final JsonCallback callback;

    public JsonCallbackListener(JsonCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The parsed JSON body is passed straight on.
        callback.onSuccess(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError(error);
    }
}
