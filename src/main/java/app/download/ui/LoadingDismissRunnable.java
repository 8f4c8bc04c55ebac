/*
 * Runnable that dismisses the given LoadingView when run, so closing the indicator can be posted
 * as a task.
 */
package app.download.ui;

import com.evmeto.pdf.app.moreFunctions.TxtPreviewActivity;
import com.evmeto.pdf.util.LoadingView;

public class LoadingDismissRunnable implements Runnable {
    private final LoadingView loadingView;

    public LoadingDismissRunnable(TxtPreviewActivity txtPreviewActivity, LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public void run() {
        loadingView.dismiss();
    }
}
