/*
 * Stores on the picture conversion screen each file entity saved for an extracted file. With
 * several files, each save replaces the previous one, so the last one saved stays.
 */
package app.convert.callback;

import com.evmeto.pdf.db.entity.FileEntity;

import app.recog.RecogManager;

public class PicFileCompleteListener implements RecogManager.FileSavedCallback {
    public final PicDownloadCallback2 callback;

    public PicFileCompleteListener(PicDownloadCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onFileSaved(FileEntity file) {
        callback.activity.fileEntity = file;
    }
}
