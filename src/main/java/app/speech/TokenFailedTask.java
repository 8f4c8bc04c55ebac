/*
 * Run on the main executor when the token request yields no token; tells the listener that
 * recognition failed.
 */
package app.speech;

import app.recog.RecogManager;

public class TokenFailedTask implements Runnable {
    public final TokenFetcher fetcher;

    public TokenFailedTask(TokenFetcher fetcher) {
        this.fetcher = fetcher;
    }

    public void run() {
        ((RecogManager) this.fetcher.recorder.handler.listener).notifyRecogError();
    }
}
