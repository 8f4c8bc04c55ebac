/*
 * Counts finished picture uploads and submits the conversion request once every file path has one.
 * A failed upload closes the screen without a message.
 */
package app.convert.callback;

import android.util.Log;

import com.evmeto.pdf.app.importExternalAudio.PicTransActivity;

import app.log.AppUtils;
import app.log.UploadListener;

public class PicUploadCallback2 implements UploadListener {
    public final PicTransActivity activity;

    public PicUploadCallback2(PicTransActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(okhttp3.Response response) {
        Log.e("upLoadFilePic===", AppUtils.readResponseBody(response));
        activity.responseList.add(response);
        // With 2 paths, the second successful upload triggers the submit.
        if (activity.responseList.size() == activity.getFilePaths().size()) {
            activity.callSubmitConvertRequest();
        }
    }

    @Override
    public void fail(String msg) {
        activity.finishAndRecord();
    }
}
