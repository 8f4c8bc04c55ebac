/*
 * Collects the server's reply to each picture's conversion request. Once one reply per file path
 * has arrived, it starts uploading all the files and passes along the last reply. Any failure
 * shows a toast and closes the screen.
 */
package app.convert.callback;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.evmeto.pdf.app.importExternalAudio.PicTransActivity;
import com.evmeto.pdf.bean.request.TransResponse;

import app.text.StringUtils;
import app.log.BaseObserver;

public class PicTransResponseHandler extends BaseObserver {
    public final PicTransActivity activity;
    public PicTransResponseHandler(PicTransActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable e, String msg) {
        Toast.makeText(activity, "转换失败!", Toast.LENGTH_SHORT).show();
        activity.finishAndRecord();
    }

    @Override
    public void onSuccess(Object data) {
        TransResponse response = (TransResponse) data;
        activity.getResponses().add(response);
        activity.nextCount();
        // The count rises once per reply, so with 3 paths the third success starts the upload,
        // while the earlier ones only store their reply.
        if (activity.getCount() == activity.getFilePaths().size()) {
            Log.e("上传", "权限获取成功，下一步上传文件");
            for (int i = 0; i < activity.getResponses().size(); i++) {
                Log.e("上传", StringUtils.builderOf("mtransponseList--->>").append(activity.getResponses().get(i)).toString());
            }
            activity.callUploadAllFiles(response);
        }
    }
}
