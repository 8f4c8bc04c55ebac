package app.recog.common.listener;

/**
 * A screen that shows a long audio job: the loading dialog, its progress (0 to 100), and the end
 * with the result path (null on failure).
 */
public interface ProgressView {
    void showLoading();

    void updateLoadingProgress(int progress);

    void onSplitFinished(boolean success, String path);
}
