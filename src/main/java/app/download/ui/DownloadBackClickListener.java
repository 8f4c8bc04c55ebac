/*
 * Click handler that closes the DownLoadActivity it holds, acting as the screen's back button.
 */
package app.download.ui;

import android.view.View;

import com.evmeto.pdf.app.moreFunctions.DownLoadActivity;

public class DownloadBackClickListener implements View.OnClickListener {
    private final DownLoadActivity activity;

    public DownloadBackClickListener(DownLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
