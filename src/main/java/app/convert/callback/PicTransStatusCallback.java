/*
 * Handles each progress poll reply for PicTransActivity. The progress is stored and message 500 is
 * sent. Below 100, a ConverterTaskStarter is posted after 2000 ms. At 100, filecount picks between
 * message 400, a delayed PicTransRetryTask, or storing files_zip as the result path, sending 111
 * and starting the download. A null data value and every caught failure, whether JSON, read or
 * network, send 400.
 */
package app.convert.callback;

import android.util.Log;

import com.evmeto.pdf.app.importExternalAudio.PicTransActivity;

import app.log.AppUtils;
import app.log.UploadListener;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class PicTransStatusCallback implements UploadListener {
    public final PicTransActivity activity;
    public final String filePath;

    public PicTransStatusCallback(PicTransActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onSuccess(okhttp3.Response response) {
        Log.d(PicTransActivity.getTag(activity), "查询转换任务进度成功");
        try {
            JSONObject jsnOj = new JSONObject(response.body().string());
            // The string form of data is compared, so a JSON null, which prints as "null", is
            // handled like a failed query and sends 400.
            if (!"null".equals(jsnOj.get("data").toString())) {
                JSONObject jsonData = (JSONObject) jsnOj.get("data");
                // progress is parsed from a string field. A non-numeric value raises
                // NumberFormatException, which the catch blocks here do not cover.
                int progressNum = Integer.parseInt(jsonData.getString("progress"));
                PicTransActivity.setProgress(activity, progressNum);
                Log.d("converterTaskStatus----", PicTransActivity.getProgress(activity) + "");
                PicTransActivity.getHandler(activity).sendEmptyMessage(500);
                if (PicTransActivity.getProgress(activity) < 100) {
                    PicTransActivity.getHandler(activity).postDelayed(new ConverterTaskStarter(this), 2000);
                } else {
                    int currentPage = Integer.parseInt(jsonData.getString("filecount"));
                    Log.d("filecount---", currentPage + "");
                    // nextPendingCount runs once per reply at 100, and the count is then checked
                    // with filecount. For example, a count of 6 with filecount 0 sends 400, a
                    // count of 2 with filecount 0 schedules a retry, and a filecount of 3
                    // downloads whatever the count is.
                    PicTransActivity.nextPendingCount(activity);
                    Log.d("convertCount---", PicTransActivity.getPendingCount(activity) + "");
                    if (PicTransActivity.getPendingCount(activity) > 5 && currentPage == 0) {
                        PicTransActivity.getHandler(activity).sendEmptyMessage(400);
                    } else {
                        if (currentPage == 0) {
                            PicTransActivity.getHandler(activity).postDelayed(new PicTransRetryTask(this), 2000);
                        } else {
                            String buffer = jsonData.getString("files");
                            String taskName = jsonData.getString("files_zip");
                            PicTransActivity.setResultPath(activity, taskName);
                            Log.v(PicTransActivity.getTag(activity), PicTransActivity.getResultPath(activity) + "---files_zip");
                            Log.v(PicTransActivity.getTag(activity), buffer + "---files");
                            PicTransActivity.getHandler(activity).sendEmptyMessage(111);
                            // The download name is the base name alone, with no ".zip" suffix,
                            // unlike the CompleteTrans status callback.
                            activity.downloadFile(AppUtils.getFileName(PicTransActivity.getFilePathString(activity)), PicTransActivity.getResultPath(activity));
                        }
                    }
                }
            } else {
                PicTransActivity.getHandler(activity).sendEmptyMessage(400);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            PicTransActivity.getHandler(activity).sendEmptyMessage(400);
        } catch (IOException e) {
            e.printStackTrace();
            PicTransActivity.getHandler(activity).sendEmptyMessage(400);
        }
    }

    @Override
    public void fail(String stackMsg) {
        PicTransActivity.getHandler(activity).sendEmptyMessage(400);
    }
}
