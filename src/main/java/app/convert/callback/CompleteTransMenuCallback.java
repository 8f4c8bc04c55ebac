/*
 * Answers the share menu of CompleteTransActivity. Copy puts the task name on the clipboard, save
 * and shareApp pass each file path to CommonUtils.shareFile, and share reports a status for flags
 * 3 and 4. Every action reads its data through the activity's static accessors at call time, so it
 * sees the current task name and file list.
 */
package app.convert.callback;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import app.log.CommonUtils;
import com.evmeto.pdf.app.importExternalAudio.CompleteTransActivity;

import app.pdf.common.dialog.shareapp.listener.ClipboardListener;

import java.io.File;
import java.util.List;

public class CompleteTransMenuCallback implements ClipboardListener {
    public final CompleteTransActivity activity;

    public CompleteTransMenuCallback(CompleteTransActivity activity) {
        this.activity = activity;
    }

    @Override
    public void copyToClipboard(int flag, Object object) {
        // The clipboard service is fetched on the first copy and cached on the activity, so later
        // copies reuse it.
        if (CompleteTransActivity.getClipboardManager(activity) == null) {
            CompleteTransActivity.setClipboardManager(activity, (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE));
        }
        // The copied text is the task name. CompleteTransStatusCallback stores it from the
        // files_zip field of a finished conversion.
        ClipData clipDataa = ClipData.newPlainText("simple text", CompleteTransActivity.getTaskName(activity));
        CompleteTransActivity.getClipboardManager(activity).setPrimaryClip(clipDataa);
        Toast.makeText(activity, "已复制链接", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void save(int flag, Object object) {
        // save and shareApp do the same thing: each file in the list goes through shareFile in
        // list order. An empty list does nothing.
        List<File> files = CompleteTransActivity.getFileList(activity);
        for (int i = 0; i < files.size(); i++) {
            CommonUtils.shareFile(activity, files.get(i).getPath());
        }
    }

    @Override
    public void share(int flag, Object object) {
        List<File> files = CompleteTransActivity.getFileList(activity);
        if (!files.isEmpty()) {
            if (flag == 3 || flag == 4) {
                // The task name is reported once for the whole list. An empty list reports
                // nothing.
                String resultPath = CompleteTransActivity.getTaskName(activity);
                CompleteTransActivity.reportStatusFor(activity, flag, resultPath);
            }
        }
    }

    @Override
    public void shareApp(int flag, Object object) {
        List<File> fileList = CompleteTransActivity.getFileList(activity);
        for (int i = 0; i < fileList.size(); i++) {
            CommonUtils.shareFile(activity, fileList.get(i).getPath());
        }
    }
}
