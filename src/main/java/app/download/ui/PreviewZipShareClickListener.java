/*
 * Opens a file from the Download folder when clicked: the name PreviewZipFileActivity reports is
 * appended to the storage root, and the result is passed to FileOpener.
 */
package app.download.ui;

import android.view.View;

import com.evmeto.pdf.app.moreFunctions.PreviewZipFileActivity;

import app.text.StringUtils;
import app.log.FileOpener;

import java.io.File;

public class PreviewZipShareClickListener implements View.OnClickListener {
    final private PreviewZipFileActivity activity;

    public PreviewZipShareClickListener(PreviewZipFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String flag = PreviewZipFileActivity.getFilePath(activity);
        StringBuilder builder = new StringBuilder();
        StringUtils.appendStorageRoot(builder);
        // The path is root, separator, then Download/ and the name; with a root of /sdcard and a
        // name of a.zip it is /sdcard/Download/a.zip.
        FileOpener.openFile(activity, builder.append(File.separator).append("Download/").append(flag).toString());
    }
}
