/*
 * Click handler that starts a download on its DownLoadActivity, using the URL that activity
 * reports at the moment of the click.
 */
package app.download.ui;

import android.view.View;

import com.evmeto.pdf.app.moreFunctions.DownLoadActivity;

public class DownloadActionClickListener implements View.OnClickListener {
    private final DownLoadActivity activity;

    public DownloadActionClickListener(DownLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DownLoadActivity.download(activity, DownLoadActivity.getDownUrl(activity));
    }
}
