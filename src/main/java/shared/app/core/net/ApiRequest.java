/*
 * A Volley JSON POST whose answer and error both go to one JsonCallbackListener.
 */
package shared.app.core.net;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.Map;

/**
 * A JSON POST carrying ApiClient's headers.
 */
public class ApiRequest extends JsonObjectRequest {

    public ApiRequest(String url, JSONObject body, JsonCallbackListener listener) {
        super(Request.Method.POST, url, body, listener, listener);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The headers are built afresh for each send, so the token current at that moment is the
        // one used.
        return ApiClient.getInstance().headers();
    }
}
