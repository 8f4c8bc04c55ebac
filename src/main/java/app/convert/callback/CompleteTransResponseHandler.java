/*
 * Handles the server's reply to the conversion request on the completion screen. On success it
 * fills the reply with the local file's MD5, the task name, the source path and the device
 * details, then hands it to the activity. On failure, or when the file can't be read, it sends
 * message 400 and finishes the activity.
 */
package app.convert.callback;

import android.content.Context;

import com.evmeto.pdf.app.importExternalAudio.CompleteTransActivity;
import com.evmeto.pdf.bean.request.TransResponse;

import java.io.FileNotFoundException;

import app.log.AppUtils;
import app.log.BaseObserver;

public class CompleteTransResponseHandler extends BaseObserver {
    public final CompleteTransActivity activity;

    public CompleteTransResponseHandler(CompleteTransActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable e, String msg) {
        activity.handler.sendEmptyMessage(400);
        activity.finishAndRecord();
    }

    @Override
    public void onSuccess(Object data) {
        // The reply is cast to TransResponse, and the fields below are set on that same object
        // before it is passed on.
        TransResponse response = (TransResponse) data;
        try {
            // If the file at path can't be read, FileNotFoundException skips handleTransResponse
            // and the failure path runs instead.
            response.setResource_hash(AppUtils.getFileMd5ByPath(activity.filePath));
            response.setTask_type(AppUtils.getConvertName(activity.fileType));
            response.setResource_dir(activity.filePath);
            response.setDevice_id(AppUtils.getAndroidId(activity));
            // Device type is always set to 1 here.
            response.setDevice_type(1);
            activity.handleTransResponse(response);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            onFailure(e, e.getMessage());
        }
    }
}
