/*
 * Run 500 ms after a success toast, it closes the share activity that the consumer holds.
 */
package app.share.listener;

public class ShareSuccessFinisher implements Runnable {
    public final ShareResultConsumer consumer;

    public ShareSuccessFinisher(ShareResultConsumer shareResultConsumer) {
        this.consumer = shareResultConsumer;
    }

    public void run() {
        this.consumer.activity.finish();
    }

}
