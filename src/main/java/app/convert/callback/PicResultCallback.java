package app.convert.callback;

import com.evmeto.pdf.app.importExternalAudio.PdfToPicTransActivity;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.log.UploadListener;
import okhttp3.Response;

/**
 * PDF转图片结果回调
 **/
public class PicResultCallback implements UploadListener {
    public final PdfToPicTransActivity activity;

    public PicResultCallback(PdfToPicTransActivity activity) {
        this.activity = activity;
    }

    /**
     * Parses the body as JSON for the activity. A read or parse error is logged and then
     * reported through {@link #fail(String)}.
     */
    @Override
    public void onSuccess(Response response) {
        try {
            JSONObject res = new JSONObject(response.body().string());
            PdfToPicTransActivity.handleUploadResult(activity, res);
        } catch (JSONException e) {
            e.printStackTrace();
            fail(e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            fail(e.getMessage());
        }
    }

    @Override
    public void fail(String msg) {
        activity.finishAndRecord();
    }

}
