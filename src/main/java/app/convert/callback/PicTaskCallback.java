/*
 * Handles the reply to creating a PDF-to-image task. It stores the returned task_id on the
 * activity and starts polling two seconds later through PicPollTask. A null data field, a read or
 * parse error, or a failed request each send 400, which PicTransHandler shows as a failure before
 * closing the screen.
 */
package app.convert.callback;

import com.evmeto.pdf.app.importExternalAudio.PdfToPicTransActivity;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.log.UploadListener;
import okhttp3.Response;

/**
 * PDF 转图片任务回调
 **/
public class PicTaskCallback implements UploadListener {
    public final PdfToPicTransActivity activity;

    public PicTaskCallback(PdfToPicTransActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response response) {
        try {
            JSONObject res = new JSONObject(response.body().string());
            if (!"null".equals(res.get("data").toString())) {
                JSONObject json = (JSONObject) res.get("data");
                // The id has to be on the activity before PicPollTask runs, because that task
                // reads it from there.
                PdfToPicTransActivity.setTaskId(activity, json.getString("task_id"));
                PdfToPicTransActivity.getHandler(activity).postDelayed(new PicPollTask(this), 2000);
            } else {
                PdfToPicTransActivity.getHandler(activity).sendEmptyMessage(400);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            PdfToPicTransActivity.getHandler(activity).sendEmptyMessage(400);
        } catch (IOException e) {
            e.printStackTrace();
            PdfToPicTransActivity.getHandler(activity).sendEmptyMessage(400);
        }
    }

    @Override
    public void fail(String msg) {
        PdfToPicTransActivity.getHandler(activity).sendEmptyMessage(400);
    }

}
