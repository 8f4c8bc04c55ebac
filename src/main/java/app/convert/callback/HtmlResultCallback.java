package app.convert.callback;

import com.evmeto.pdf.app.importExternalAudio.PdfToHtmlActivity;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.log.UploadListener;
import okhttp3.Response;

/**
 * json结果回调
 **/
public class HtmlResultCallback implements UploadListener {
    public final PdfToHtmlActivity activity;

    public HtmlResultCallback(PdfToHtmlActivity activity) {
        this.activity = activity;
    }

    /**
     * Parses the body as JSON and passes it to the activity. A read or parse error is logged,
     * and the activity is finished as on failure.
     */
    @Override
    public void onSuccess(Response response) {
        try {
            JSONObject res = new JSONObject(response.body().string());
            PdfToHtmlActivity.handleUploadResult(activity, res);
        } catch (JSONException e) {
            e.printStackTrace();
            activity.finishAndRecord();
        } catch (IOException e) {
            e.printStackTrace();
            activity.finishAndRecord();
        }
    }

    @Override
    public void fail(String msg) {
        activity.finishAndRecord();
    }

}
