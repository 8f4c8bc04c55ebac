/*
 * Handles one progress reply for an HTML conversion task and picks the next step: poll again,
 * check again for files, or start the zip download. Each new query goes through
 * PdfToHtmlActivity.queryProgress two seconds later and carries this callback's task id, which
 * stays fixed for the loop. After every reply with data, the progress is stored on the activity
 * and message 500 is sent to its handler.
 */
package app.convert.callback;

import android.util.Log;

import com.evmeto.pdf.app.importExternalAudio.PdfToHtmlActivity;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.log.AppUtils;
import app.log.UploadListener;
import okhttp3.Response;

/**
 * 获取任务进度回调
 **/
public class HtmlProgressCallback implements UploadListener {
    public final PdfToHtmlActivity activity;
    public final String taskId;

    public HtmlProgressCallback(PdfToHtmlActivity activity, String taskId) {
        this.activity = activity;
        this.taskId = taskId;
    }

    @Override
    public void onSuccess(Response response) {
        try {
            JSONObject res = new JSONObject(response.body().string());
            // When the "data" field is JSON null, its toString is "null" and the reply is treated
            // as a failure with 400.
            if (!"null".equals(res.get("data").toString())) {
                JSONObject json = (JSONObject) res.get("data");
                PdfToHtmlActivity.setProgress(activity, Integer.parseInt(json.getString("progress")));
                PdfToHtmlActivity.getHandler(activity).sendEmptyMessage(500);
                Log.d("converterTaskprogress=", PdfToHtmlActivity.getProgress(activity) + "");
                // Below 100 it queries again in 2000 ms; for example, progress 40 schedules
                // another poll, while progress 100 goes on to the file count.
                if (PdfToHtmlActivity.getProgress(activity) < 100) {
                    PdfToHtmlActivity.getHandler(activity).postDelayed(new HtmlProgressPollTask(this), 2000);
                } else {
                    int fileCount = Integer.parseInt(json.getString("filecount"));
                    // The cut-off reads the activity's convert count, which this callback does not
                    // change; a count above 5 with zero files ends the loop with 400.
                    if (PdfToHtmlActivity.getConvertCount(activity) > 5 && fileCount == 0) {
                        PdfToHtmlActivity.getHandler(activity).sendEmptyMessage(400);
                        return;
                    }
                    // Progress is 100 but no files exist yet, so the task is checked again in 2000
                    // ms.
                    if (fileCount == 0) {
                        PdfToHtmlActivity.getHandler(activity).postDelayed(new HtmlFileCheckTask(this), 2000);
                    } else {
                        String filesStr = json.getString("files");
                        String filesZipStr = json.getString("files_zip");
                        // The zip URL is stored on the activity before the download starts, so the
                        // copy and share actions can use it; "files" is only logged.
                        PdfToHtmlActivity.setZipUrl(activity, filesZipStr);
                        Log.v(PdfToHtmlActivity.getZipLogTag(activity), PdfToHtmlActivity.getZipUrl(activity) + "---files_zip");
                        Log.v(PdfToHtmlActivity.getFilesLogTag(activity), filesStr + "---files");
                        PdfToHtmlActivity.getHandler(activity).sendEmptyMessage(111);

                        // The download is named from AppUtils.getFileName of the source path plus
                        // ".zip".
                        activity.downloadZip(AppUtils.getFileName(PdfToHtmlActivity.getFilePath(activity)) + ".zip", PdfToHtmlActivity.getZipUrl(activity));
                    }
                }
            } else {
                PdfToHtmlActivity.getHandler(activity).sendEmptyMessage(400);
            }
        } catch (JSONException e) {
            // A parse error finishes the activity directly, while a read error only sends 400.
            e.printStackTrace();
            activity.finishAndRecord();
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
