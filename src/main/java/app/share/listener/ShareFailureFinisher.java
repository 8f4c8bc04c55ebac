/*
 * Queued with a delay after a failed share, it closes the share activity so that the failure toast
 * is seen first.
 */
package app.share.listener;

public class ShareFailureFinisher implements Runnable {
    public final ShareResultConsumer consumer;

    public ShareFailureFinisher(ShareResultConsumer shareResultConsumer) {
        this.consumer = shareResultConsumer;
    }

    public void run() {
        this.consumer.activity.finish();
    }

}
