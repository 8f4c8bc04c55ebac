/*
 * Handles one progress reply for a PDF-to-image task and counts each reply that reaches 100
 * percent. The loop runs queryProgress, then this onSuccess, then PicProgressPollTask below 100 or
 * PicFileCheckTask at 100 with no files, each two seconds later. It ends when files appear and the
 * download starts, or when 400 is sent. PicTransHandler shows 500 as progress text, switches the
 * view to download on 111, and shows a toast and finishes on 400.
 */
package app.convert.callback;

import android.util.Log;

import com.evmeto.pdf.app.importExternalAudio.PdfToPicTransActivity;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.log.AppUtils;
import app.log.UploadListener;
import okhttp3.Response;

/**
 * PDF转图片进度回调
 **/
public class PicProgressCallback implements UploadListener {
    public final PdfToPicTransActivity activity;
    public final String taskId;

    public PicProgressCallback(PdfToPicTransActivity activity, String taskId) {
        this.activity = activity;
        this.taskId = taskId;
    }

    @Override
    public void onSuccess(Response response) {
        try {
            JSONObject res = new JSONObject(response.body().string());
            // A JSON-null "data" field gives "null" from toString and sends 400.
            if (!"null".equals(res.get("data").toString())) {
                JSONObject json = (JSONObject) res.get("data");
                PdfToPicTransActivity.setProgress(activity, Integer.parseInt(json.getString("progress")));
                PdfToPicTransActivity.getHandler(activity).sendEmptyMessage(500);
                Log.d("converterTaskprogress=", PdfToPicTransActivity.getProgress(activity) + "");
                if (PdfToPicTransActivity.getProgress(activity) < 100) {
                    // Below 100, the same callback and task id are used again after 2000 ms.
                    PdfToPicTransActivity.getHandler(activity).postDelayed(new PicProgressPollTask(this), 2000);
                } else {
                    int filecount = Integer.parseInt(json.getString("filecount"));
                    Log.d("filecount---", filecount + "");
                    // The count rises once for each reply at 100, before the check; if it starts
                    // at 0, zero files on the first five such replies bring a retry and on the
                    // sixth (count 6 > 5) send 400.
                    PdfToPicTransActivity.increaseConvertCount(activity);
                    Log.d("convertCount---", PdfToPicTransActivity.getConvertCount(activity) + "");
                    if (PdfToPicTransActivity.getConvertCount(activity) > 5) {
                        if (filecount == 0) {
                            PdfToPicTransActivity.getHandler(activity).sendEmptyMessage(400);
                            return;
                        }
                    }
                    if (filecount == 0) {
                        // Files are not ready yet, so the task is checked again in 2000 ms.
                        PdfToPicTransActivity.getHandler(activity).postDelayed(new PicFileCheckTask(this), 2000);
                    } else {
                        String files = json.getString("files");
                        // 需要zip文件
                        String files_zip = json.getString("files_zip");
                        // The zip URL is stored before message 111 and the download use it.
                        PdfToPicTransActivity.setZipUrl(activity, files_zip);
                        Log.v(PdfToPicTransActivity.getZipLogTag(activity), PdfToPicTransActivity.getZipUrl(activity) + "---files_zip");
                        Log.v(PdfToPicTransActivity.getFilesLogTag(activity), files + "---files");
                        PdfToPicTransActivity.getHandler(activity).sendEmptyMessage(111);


                        // The zip file name is AppUtils.getFileName of the source path plus
                        // ".zip".
                        activity.downloadZip(AppUtils.getFileName(PdfToPicTransActivity.getFilePath(activity)) + ".zip", PdfToPicTransActivity.getZipUrl(activity));
                    }
                }
            } else {
                PdfToPicTransActivity.getHandler(activity).sendEmptyMessage(400);
            }
        } catch (JSONException e) {
            // A parse error finishes the activity at once; a read error goes through 400, which
            // PicTransHandler turns into a toast plus finishAndRecord.
            e.printStackTrace();
            activity.finishAndRecord();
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
