/*
 * Observer for the PDF-to-image upload step. On success it fills the returned TransResponse with
 * the source file's MD5, conversion name, source path, Android id and device type 1, then calls
 * createTask, whose reply PicTaskCallback can handle. On failure it sends 400 and also finishes
 * the activity.
 */
package app.convert.callback;

import android.content.Context;

import com.evmeto.pdf.app.importExternalAudio.PdfToPicTransActivity;
import com.evmeto.pdf.bean.request.TransResponse;

import java.io.FileNotFoundException;

import app.log.AppUtils;
import app.log.BaseObserver;

/**
 * PDF转图片上传回调
 **/
public class PicUploadCallback extends BaseObserver {
    public final PdfToPicTransActivity activity;

    public PicUploadCallback(PdfToPicTransActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object t) {
        TransResponse mTransResponse = (TransResponse) t;
        try {
            // If the source file cannot be read for its MD5, the exception is only printed and no
            // task is created.
            mTransResponse.setResource_hash(AppUtils.getFileMd5ByPath(PdfToPicTransActivity.getFilePath(activity)));
            mTransResponse.setTask_type(AppUtils.getConvertName(PdfToPicTransActivity.getConvertType(activity)));
            mTransResponse.setResource_dir(PdfToPicTransActivity.getFilePath(activity));
            mTransResponse.setDevice_id(AppUtils.getAndroidId(activity));
            mTransResponse.setDevice_type(1);
            PdfToPicTransActivity.createTask(activity, mTransResponse);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Throwable e, String errorMsg) {
        // The 400 message leads PicTransHandler to call finishAndRecord as well, after this direct
        // call.
        PdfToPicTransActivity.getHandler(activity).sendEmptyMessage(400);
        activity.finishAndRecord();
    }
}
