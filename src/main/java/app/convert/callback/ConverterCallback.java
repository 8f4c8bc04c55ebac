/*
 * Handles the reply to a picture conversion upload. A reply whose "data" is a JSON object gives
 * the task id, which is stored on the activity and checked again later through ConverterPollTask.
 * A null or missing data field, an unreadable body or a failed upload sends message 400.
 */
package app.convert.callback;

import android.util.Log;

import com.evmeto.pdf.app.importExternalAudio.PicTransActivity;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.log.UploadListener;

public class ConverterCallback implements UploadListener {
    public final PicTransActivity activity;

    public ConverterCallback(PicTransActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(okhttp3.Response response) {
        Log.e("converter_task", "converterTask成功");
        try {
            JSONObject jsonObject = new JSONObject(response.body().string());
            // JSON null prints as "null", so a reply such as {"data":null} takes the failure path;
            // a missing "data" key throws JSONException and also ends in 400.
            if (!"null".equals(jsonObject.get("data").toString())) {
                JSONObject dataObject = (JSONObject) jsonObject.get("data");
                Log.e("converter_task", "JSONObject---->>>" + dataObject.toString());
                activity.task_id = dataObject.getString("task_id");
                // check the task again after ten seconds
                activity.handler.postDelayed(new ConverterPollTask(ConverterCallback.this), 10000);
                return;
            }
            activity.handler.sendEmptyMessage(400);
        } catch (JSONException e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(400);
        } catch (IOException e2) {
            e2.printStackTrace();
            activity.handler.sendEmptyMessage(400);
        }
    }

    @Override
    public void fail(String str) {
        activity.handler.sendEmptyMessage(400);
    }
}
