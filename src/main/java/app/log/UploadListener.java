/*
 * Receives an upload or query result: an open response, or a failure message.
 */
package app.log;

import okhttp3.Response;

public interface UploadListener {
    void onSuccess(Response response);
    void fail(String err);
}
