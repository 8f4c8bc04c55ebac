/*
 * Handles the reply to creating an HTML conversion task. It stores the returned task_id on the
 * activity and, two seconds later, starts progress polling through HtmlPollTask. A null data
 * field, a read or parse error, or a failed request each send 400 to the activity's handler.
 */
package app.convert.callback;

import com.evmeto.pdf.app.importExternalAudio.PdfToHtmlActivity;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.log.UploadListener;
import okhttp3.Response;

/**
 * 获取任务状态回调
 **/
public class HtmlTaskCallback implements UploadListener {
    public final PdfToHtmlActivity activity;

    public HtmlTaskCallback(PdfToHtmlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response response) {
        try {
            JSONObject res = new JSONObject(response.body().string());
            if (!"null".equals(res.get("data").toString())) {
                JSONObject json = (JSONObject) res.get("data");
                // The id must be stored before the poll runs, because HtmlPollTask reads it from
                // the activity, not from this callback.
                PdfToHtmlActivity.setTaskId(activity, json.getString("task_id"));
                PdfToHtmlActivity.getHandler(activity).postDelayed(new HtmlPollTask(this), 2000);
            } else {
                PdfToHtmlActivity.getHandler(activity).sendEmptyMessage(400);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            PdfToHtmlActivity.getHandler(activity).sendEmptyMessage(400);
        } catch (IOException e) {
            e.printStackTrace();
            PdfToHtmlActivity.getHandler(activity).sendEmptyMessage(400);
        }
    }

    @Override
    public void fail(String msg) {
        PdfToHtmlActivity.getHandler(activity).sendEmptyMessage(400);
    }

}
