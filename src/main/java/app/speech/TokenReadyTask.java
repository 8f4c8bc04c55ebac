/*
 * Run on the main executor once a token is cached; reports status 1 to the listener.
 */
package app.speech;

public class TokenReadyTask implements Runnable {
    public final TokenFetcher fetcher;

    public TokenReadyTask(TokenFetcher fetcher) {
        this.fetcher = fetcher;
    }

    public void run() {
        this.fetcher.recorder.notifyStatus(1);
    }
}
