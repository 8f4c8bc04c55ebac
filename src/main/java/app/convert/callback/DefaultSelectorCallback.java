/*
 * Returns the paths picked in the file selector to the caller and then closes the selector. Two
 * flags on the activity decide whether the paths go out by broadcast, by activity result, or both.
 */
package app.convert.callback;

import android.app.Activity;
import android.content.Intent;

import com.evmeto.pdf.app.importExternalAudio.DefaultSelectorActivity;

import app.fileselect.FileSelectorCallback;

import java.util.ArrayList;

public class DefaultSelectorCallback implements FileSelectorCallback {
    public final DefaultSelectorActivity activity;

    public DefaultSelectorCallback(DefaultSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilesSelected(ArrayList<String> paths) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("file_select_string_array_param", paths);

        // The two checks are independent. If neither flag holds, the paths are dropped and the
        // activity just finishes. onRefresh does nothing.
        if (DefaultSelectorActivity.shouldSendBroadcast(activity)) {
            intent.setAction("com.duke.dfileselector.select.file.action");
            activity.sendBroadcast(intent);
        }
        if (DefaultSelectorActivity.shouldSetResult(activity)) {
            activity.setResult(Activity.RESULT_OK, intent);
        }

        activity.finish();
    }

    @Override
    public void onRefresh() {
    }
}
