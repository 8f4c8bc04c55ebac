/*
 * Handles the reply that creates a conversion task. The task_id inside data is stored on the
 * activity, and a CompleteTransPollTask is posted after 2000 ms to start polling with that id.
 */
package app.convert.callback;

import com.evmeto.pdf.app.importExternalAudio.CompleteTransActivity;

import app.log.UploadListener;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class CompleteTransTaskCallback implements UploadListener {
    public final CompleteTransActivity activity;

    public CompleteTransTaskCallback(CompleteTransActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(okhttp3.Response response) {
        try {
            JSONObject jsnOj = new JSONObject(response.body().string());
            // A null data value, a JSON or read error, and a network failure all send message 400
            // to the activity's handler, so no poll is scheduled in any of those cases.
            if (!"null".equals(jsnOj.get("data").toString())) {
                JSONObject jsonObject = (JSONObject) jsnOj.get("data");
                String taskId = jsonObject.getString("task_id");
                // The id is stored before the poll is posted because CompleteTransPollTask reads
                // it back from the activity when it runs.
                CompleteTransActivity.setTaskId(activity, taskId);
                CompleteTransActivity.getHandler(activity).postDelayed(new CompleteTransPollTask(this), 2000);
            } else {
                CompleteTransActivity.getHandler(activity).sendEmptyMessage(400);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            CompleteTransActivity.getHandler(activity).sendEmptyMessage(400);
        } catch (IOException e) {
            e.printStackTrace();
            CompleteTransActivity.getHandler(activity).sendEmptyMessage(400);
        }
    }

    @Override
    public void fail(String stackMsg) {
        CompleteTransActivity.getHandler(activity).sendEmptyMessage(400);
    }
}
