/*
 * Handles the outcome of a QQ share. An error shows a failed loading result, a cancel shows a
 * toast, and completion grants a VIP reward for two share types before logging and tracking an
 * event. The share type is a static field, so setShareType must run before the share completes,
 * and its value is shared by all instances.
 */
package app.share;

import app.api.VipManager;
import app.log.AppUtils;
import app.analytics.EventTracker;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class ShareCallback implements IUiListener {

    public static int shareType;

    @Override
    public void onError(UiError successModel) {
        AppUtils.showLoadingResult(false, successModel.errorMessage);
    }

    @Override
    public void onCancel() {
        AppUtils.showShortToast("分享被取消");
    }

    @Override
    public void onComplete(Object o) {
        // Only 10103 and 10104 earn a reward, passing 2 or 4 to shareForVip. Any other type is
        // only logged and tracked.
        if (shareType == 10103) {
            VipManager.getInstance().shareForVip(2);
        } else if (shareType == 10104) {
            VipManager.getInstance().shareForVip(4);
        }

        AppUtils.log("shareType=" + shareType + "  " + Thread.currentThread().getId());
        EventTracker.getInstance().track("meShareAppSuccess");
    }

    public void setShareType(int type) {
        shareType = type;
        AppUtils.log("shareType=" + shareType + "   " + type + "  " + Thread.currentThread().getId());
    }
}
