/*
 * Click handler that finishes the PreviewZipFileActivity it was given, closing the zip preview.
 */
package app.download.ui;

import android.view.View;

import com.evmeto.pdf.app.moreFunctions.PreviewZipFileActivity;

public class PreviewZipCloseClickListener implements View.OnClickListener {
    private final PreviewZipFileActivity activity;

    public PreviewZipCloseClickListener(PreviewZipFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
