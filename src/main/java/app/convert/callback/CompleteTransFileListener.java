/*
 * Stores on the completion screen each file entity saved for an unzipped result. With several
 * files, each save replaces the previous one, so the last one saved stays.
 */
package app.convert.callback;

import com.evmeto.pdf.db.entity.FileEntity;

import app.recog.RecogManager;

public class CompleteTransFileListener implements RecogManager.FileSavedCallback {
    public final CompleteDownloadCallback callback;

    public CompleteTransFileListener(CompleteDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFileSaved(FileEntity file) {
        callback.activity.fileEntity = file;
    }
}
