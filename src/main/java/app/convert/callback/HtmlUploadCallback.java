/*
 * Observer for the upload step of an HTML conversion. On success it fills the returned
 * TransResponse with the source file's MD5, the conversion name, the source path, the Android id
 * and device type 1, then passes it to createTask, whose reply HtmlTaskCallback can handle. On
 * failure it sends 400 and finishes the activity.
 */
package app.convert.callback;

import android.content.Context;

import com.evmeto.pdf.app.importExternalAudio.PdfToHtmlActivity;
import com.evmeto.pdf.bean.request.TransResponse;

import java.io.FileNotFoundException;

import app.log.AppUtils;
import app.log.BaseObserver;

/**
 * 上传回调监听
 **/
public class HtmlUploadCallback extends BaseObserver {
    public final PdfToHtmlActivity activity;

    public HtmlUploadCallback(PdfToHtmlActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object t) {
        TransResponse mTransResponse = (TransResponse) t;
        try {
            // If the source file cannot be opened for hashing, the FileNotFoundException is only
            // printed and createTask is not called.
            mTransResponse.setResource_hash(AppUtils.getFileMd5ByPath(PdfToHtmlActivity.getFilePath(activity)));
            mTransResponse.setTask_type(AppUtils.getConvertName(PdfToHtmlActivity.getConvertType(activity)));
            mTransResponse.setResource_dir(PdfToHtmlActivity.getFilePath(activity));
            mTransResponse.setDevice_id(AppUtils.getAndroidId(activity));
            mTransResponse.setDevice_type(1);
            PdfToHtmlActivity.createTask(activity, mTransResponse);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable e, String errorMsg) {
        // 400 is sent and finishAndRecord is also called directly.
        PdfToHtmlActivity.getHandler(activity).sendEmptyMessage(400);
        activity.finishAndRecord();
    }
}
