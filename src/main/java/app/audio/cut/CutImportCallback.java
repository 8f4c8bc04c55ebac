/*
 * Hands one import's container, ferryTime and duration, fixed at construction, to the list
 * activity. Success passes all three to onImportSuccess. Failure hides the loading view first and
 * then shows a short toast, leaving those values unused.
 */
package app.audio.cut;

import com.evmeto.pdf.app.audio.cut.AlbeTiaListActivity;

import app.callback.ActionCallback;
import app.log.AppUtils;

public class CutImportCallback implements ActionCallback {
    public final AlbeTiaListActivity activity;
    public final String container;
    public final long ferryTime;
    public final long duration;

    public CutImportCallback(AlbeTiaListActivity activity, String container, long ferryTime, long duration) {
        this.activity = activity;
        this.container = container;
        this.ferryTime = ferryTime;
        this.duration = duration;
    }

    @Override
    public void onPositive() {
        activity.onImportSuccess(container, ferryTime, duration);
    }

    @Override
    public void onNegative() {
        activity.dismissLoading();
        AppUtils.showShortToast("文件导入出错");
    }
}
