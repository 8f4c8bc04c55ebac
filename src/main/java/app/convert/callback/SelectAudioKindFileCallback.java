/*
 * Does the same confirm step as SelectAudioFileCallback, but for SelectAudioKindFileActivity. The
 * positive choice hands the stored path, size and modified time to onImportSuccess, and the
 * negative one hides the loading view and shows an import error toast.
 */
package app.convert.callback;

import com.evmeto.pdf.app.importExternalAudio.SelectAudioKindFileActivity;

import app.callback.ActionCallback;
import app.log.AppUtils;

public class SelectAudioKindFileCallback implements ActionCallback {
    public final SelectAudioKindFileActivity activity;
    public final String filePath;
    public final long fileSize;
    public final long lastModified;

    public SelectAudioKindFileCallback(SelectAudioKindFileActivity activity, String filePath, long fileSize, long lastModified) {
        this.activity = activity;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.lastModified = lastModified;
    }

    @Override
    public void onPositive() {
        SelectAudioKindFileActivity.onImportSuccess(activity, filePath, fileSize, lastModified);
    }

    @Override
    public void onNegative() {
        activity.dismissLoading();
        AppUtils.showShortToast("文件导入出错");
    }
}
