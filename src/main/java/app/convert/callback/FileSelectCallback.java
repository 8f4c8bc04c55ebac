/*
 * Returns the first picked path to the caller as the file_path extra on the activity's own launch
 * intent, then finishes. A refresh simply closes the screen.
 */
package app.convert.callback;

import android.app.Activity;
import android.content.Intent;

import com.evmeto.pdf.app.importExternalAudio.FileSelectActivity;

import app.fileselect.FileSelectorCallback;

import java.util.ArrayList;

public class FileSelectCallback implements FileSelectorCallback {
    public final FileSelectActivity activity;

    public FileSelectCallback(FileSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilesSelected(ArrayList<String> paths) {
        Intent data = activity.getIntent();
        // Only the first path is used. An empty list makes get(0) throw IndexOutOfBoundsException.
        data.putExtra("file_path", paths.get(0).toString());
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    @Override
    public void onRefresh() {
        activity.finish();
    }
}
