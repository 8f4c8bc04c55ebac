/*
 * Requests an access token on the pool's recorder thread and posts the outcome to the main
 * executor. A token is cached with its time for later start() calls and reported ready. A null
 * token or an exception is reported as an error.
 */
package app.speech;

import com.evmeto.pdf.IApplication;

import app.thread.ThreadPoolManager;

import auth.token.TokenRequest;
import util.prefs.Prefs;

public class TokenFetcher implements Runnable {
    public final SpeechRecorder recorder;

    public TokenFetcher(SpeechRecorder recorder) {
        this.recorder = recorder;
    }

    public void run() {
        TokenRequest request = new TokenRequest("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");

        try {
            request.apply();
            this.recorder.token = request.token;
            // A null token is not cached, so the stored preferences keep their previous values.
            if (this.recorder.token == null) {
                ThreadPoolManager.getInstance().mainExecutor.execute(new TokenFailedTask(this));
                return;
            }

            Prefs.putString(IApplication.instance, "appToken", request.token);
            Prefs.putLong(IApplication.instance, "appTokenTime", request.tokenTime);
            ThreadPoolManager.getInstance().mainExecutor.execute(new TokenReadyTask(this));
        } catch (Exception e) {
            ThreadPoolManager.getInstance().mainExecutor.execute(new TokenErrorTask(this));
            e.printStackTrace();
        }

    }
}
