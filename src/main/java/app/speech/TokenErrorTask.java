/*
 * Run on the main executor when the token request throws; tells the listener that recognition
 * failed.
 */
package app.speech;

import app.recog.RecogManager;

public class TokenErrorTask implements Runnable {
    public final TokenFetcher fetcher;

    public TokenErrorTask(TokenFetcher fetcher) {
        this.fetcher = fetcher;
    }

    public void run() {
        ((RecogManager) this.fetcher.recorder.handler.listener).notifyRecogError();
    }
}
