package app.net;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * The answer to an ApiClient request, on the main thread.
 */
public abstract class JsonCallback {

    public abstract void onSuccess(JSONObject response);

    public abstract void onError(VolleyError error);
}
