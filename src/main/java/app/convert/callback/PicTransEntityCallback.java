/*
 * Receives the entity RecogManager saved for the downloaded zip and stores it on the activity. It
 * sets the entity's file type, asks the handler for the result view with 101, then saves the
 * result file's bare name as the path through FileDao.
 */
package app.convert.callback;

import com.evmeto.pdf.app.importExternalAudio.PdfToPicTransActivity;
import com.evmeto.pdf.db.dao.FileDao;
import com.evmeto.pdf.db.entity.FileEntity;

import app.recog.RecogManager;

/**
 * PDF转图片实体
 **/
public class PicTransEntityCallback implements RecogManager.FileSavedCallback {
    public final PicDownloadCallback callback;

    public PicTransEntityCallback(PicDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFileSaved(FileEntity fileEntity) {
        PdfToPicTransActivity.setFileEntity(callback.activity, fileEntity);
        PdfToPicTransActivity.getFileEntity(callback.activity).setFileType(22);// pdf转图片
        // The 101 case reads only the result file, not the entity path, so sending it before the
        // path update does not change what is shown.
        PdfToPicTransActivity.getHandler(callback.activity).sendEmptyMessage(101);
        // The result file was set in PicDownloadCallback.onSuccess before recordFile was called,
        // so it is present here.
        PdfToPicTransActivity.getFileEntity(callback.activity).setFilePath(PdfToPicTransActivity.getResultFile(callback.activity).getName());
        FileDao.updateEntity(PdfToPicTransActivity.getFileEntity(callback.activity));
    }

}
