/*
 * Reacts to the Boolean outcome of receiving shared files: success is either forwarded to a
 * Handler.Callback or shown as a toast, while failure always shows a toast and closes the activity
 * after a 500 ms delay.
 */
package app.share.listener;

import android.os.Handler;
import android.os.Message;

import com.evmeto.pdf.app.share.ShareReceiveActivity;

import app.log.AppUtils;

import io.reactivex.functions.Consumer;

public class ShareResultConsumer implements Consumer {
    public final ShareReceiveActivity activity;
    public final Handler.Callback callback;

    public ShareResultConsumer(ShareReceiveActivity shareReceiveActivity, Handler.Callback callback) {
        this.activity = shareReceiveActivity;
        this.callback = callback;
    }

    public void accept(Object obj) {
        // A null value throws NullPointerException on unboxing.
        Boolean bool = (Boolean) obj;
        if (bool.booleanValue()) {
            if (this.callback != null) {
                // The new Message keeps what at 0, so a ShareResultHandler receiving it keeps its
                // expected count and only records the result.
                Message message = new Message();
                message.obj = bool;
                this.callback.handleMessage(message);
            } else {
                AppUtils.showCustomToast("文件接收成功，可去app内文件库查看");
                AppUtils.postDelayed(new ShareSuccessFinisher(this), 500L);
            }
        } else {
            AppUtils.showCustomToast("文件接收失败，请稍后重试");
            AppUtils.postDelayed(new ShareFailureFinisher(this), 500L);
        }
    }
}
