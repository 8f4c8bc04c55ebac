/*
 * Handles a failed translation request from Volley by logging the error message. It keeps a
 * reference to its TranslateManager but leaves the pending texts untouched.
 */
package app.translate;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.log.AppUtils;

public class TranslateErrorListener implements Response.ErrorListener {
    public final TranslateManager translateManager;

    public TranslateErrorListener(TranslateManager translateManager) {
        this.translateManager= translateManager;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppUtils.log("translateForNet onErrorResponse=" + error.getMessage());
    }
}
