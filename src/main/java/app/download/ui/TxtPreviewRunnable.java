/*
 * Runnable that loads its TxtPreviewActivity's file content through the activity's static loader,
 * so the load can be handed to an executor or handler.
 */
package app.download.ui;

import com.evmeto.pdf.app.moreFunctions.TxtPreviewActivity;

public class TxtPreviewRunnable implements Runnable {
    private final TxtPreviewActivity activity;

    public TxtPreviewRunnable(TxtPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TxtPreviewActivity.loadFileContent(activity);
    }
}
