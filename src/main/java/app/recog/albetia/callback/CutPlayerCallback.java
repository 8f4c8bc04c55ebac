package app.recog.albetia.callback;

/**
 * What the cut screen's player and cut job report to the screen: the length once prepared, the
 * play position, a loading text, its end, and whether the cut succeeded.
 */
public interface CutPlayerCallback {
    void onPrepared(long duration);

    void onPlayProgress(long position);

    void showLoading(String hint);

    void hideLoading();

    void onCutFinished(boolean success);
}
