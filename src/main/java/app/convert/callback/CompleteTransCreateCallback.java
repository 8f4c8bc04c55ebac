/*
 * Parses the reply to the conversion request made for CompleteTransActivity and hands the JSON to
 * CompleteTransActivity.handleTaskJson. Any failure, whether from the network, the JSON parse or
 * the body read, ends the screen through finishAndRecord.
 */
package app.convert.callback;

import com.evmeto.pdf.app.importExternalAudio.CompleteTransActivity;

import app.log.UploadListener;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class CompleteTransCreateCallback implements UploadListener {
    public final CompleteTransActivity activity;

    public CompleteTransCreateCallback(CompleteTransActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(okhttp3.Response response) {
        // The body is read once into a string. Any JSONException or IOException is printed and ends the activity.
        try {
            JSONObject jsnOj = new JSONObject(response.body().string());
            //获取成功 data
            CompleteTransActivity.handleTaskJson(activity, jsnOj);
        } catch (JSONException e) {
            e.printStackTrace();
            fail(e.toString());
        } catch (IOException e) {
            e.printStackTrace();
            fail(e.toString());
        }
    }

    /**
     * Ignores the message text. A network failure and the two caught exceptions in onSuccess all
     * end here, so each of them finishes the activity in the same way.
     */
    @Override
    public void fail(String stackMsg) {
        activity.finishAndRecord();
    }
}
