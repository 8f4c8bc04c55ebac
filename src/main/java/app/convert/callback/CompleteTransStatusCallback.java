/*
 * Handles each progress poll reply for CompleteTransActivity and picks the next step. The progress
 * is stored and message 500 is sent. Below 100, a CompleteTransRetryTask is posted after 2000 ms.
 * At 100, filecount decides between message 400, a delayed CompleteTransDelayTask, or storing
 * files_zip as the task name, sending 111 and downloading the zip. A null data value, a read
 * failure or a network failure sends 400, while a JSON parse failure finishes the activity.
 */
package app.convert.callback;

import android.util.Log;

import com.evmeto.pdf.app.importExternalAudio.CompleteTransActivity;

import app.log.AppUtils;
import app.log.UploadListener;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class CompleteTransStatusCallback implements UploadListener {
    public final CompleteTransActivity activity;
    public final String filePath;

    public CompleteTransStatusCallback(CompleteTransActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onSuccess(okhttp3.Response response) {
        try {
            JSONObject jsnOj = new JSONObject(response.body().string());
            // data is compared by its string form, so a JSON null, which prints as "null", takes
            // the else branch and sends 400.
            if (!"null".equals(jsnOj.get("data").toString())) {
                JSONObject jsonData = (JSONObject) jsnOj.get("data");
                // progress and filecount are read as strings and parsed. A non-numeric value
                // throws NumberFormatException, which is not one of the exceptions caught below.
                int progressNum = Integer.parseInt(jsonData.getString("progress"));
                CompleteTransActivity.setProgress(activity, progressNum);
                CompleteTransActivity.getHandler(activity).sendEmptyMessage(500);
                Log.d("converterTaskprogress=", CompleteTransActivity.getProgress(activity) + "");
                if (CompleteTransActivity.getProgress(activity) < 100) {
                    CompleteTransActivity.getHandler(activity).postDelayed(new CompleteTransRetryTask(this), 2000);
                } else {
                    int currentPage = Integer.parseInt(jsonData.getString("filecount"));
                    Log.d("filecount---", currentPage + "");
                    // The retry count is bumped once per reply at 100 and then checked together
                    // with filecount. For example, a count of 6 with filecount 0 sends 400, a
                    // count of 3 with filecount 0 posts another delayed poll, and any nonzero
                    // filecount downloads whatever the count is.
                    CompleteTransActivity.incrementRetryCount(activity);
                    Log.d("convertCount---", CompleteTransActivity.getRetryCount(activity) + "");
                    if (CompleteTransActivity.getRetryCount(activity) > 5 && currentPage == 0) {
                        CompleteTransActivity.getHandler(activity).sendEmptyMessage(400);
                    } else {
                        if (currentPage == 0) {
                            CompleteTransActivity.getHandler(activity).postDelayed(new CompleteTransDelayTask(this), 2000);
                        } else {
                            String files = jsonData.getString("files");
                            String files_zip = jsonData.getString("files_zip");
                            CompleteTransActivity.setTaskName(activity, files_zip);
                            Log.v(CompleteTransActivity.getLogTag(activity), CompleteTransActivity.getTaskName(activity) + "---files_zip");
                            Log.v(CompleteTransActivity.getTagForLog(activity), files + "---files");
                            CompleteTransActivity.getHandler(activity).sendEmptyMessage(111);
                            // The download name is the base name of the activity's file path from
                            // AppUtils.getFileName with ".zip" appended. The source is the
                            // files_zip value just stored as the task name.
                            activity.downloadToPdfDir(AppUtils.getFileName(CompleteTransActivity.getFilePath(activity)) + ".zip", CompleteTransActivity.getTaskName(activity));
                        }
                    }
                }
            } else {
                CompleteTransActivity.getHandler(activity).sendEmptyMessage(400);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.finishAndRecord();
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
