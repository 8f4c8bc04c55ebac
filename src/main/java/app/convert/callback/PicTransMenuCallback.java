/*
 * Answers the share menu of PicTransActivity. Copy puts the result path on the clipboard, save and
 * shareApp pass each file to CommonUtils.shareFile, and share either reports a status or opens
 * each file, depending on the flag. All data is read from the activity at call time.
 */
package app.convert.callback;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import app.log.CommonUtils;
import com.evmeto.pdf.app.importExternalAudio.PicTransActivity;

import app.log.FileOpener;
import app.pdf.common.dialog.shareapp.listener.ClipboardListener;

import java.io.File;
import java.util.List;

public class PicTransMenuCallback implements ClipboardListener {
    public final PicTransActivity activity;

    public PicTransMenuCallback(PicTransActivity activity) {
        this.activity = activity;
    }

    @Override
    public void copyToClipboard(int flag, Object object) {
        // The clipboard service is looked up on first use and cached on the activity for later
        // copies.
        if (PicTransActivity.getClipboardManager(activity) == null) {
            PicTransActivity.setClipboardManager(activity, (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE));
        }
        ClipData clipDataa = ClipData.newPlainText("simple text", PicTransActivity.getResultPath(activity));
        PicTransActivity.getClipboardManager(activity).setPrimaryClip(clipDataa);
        Toast.makeText(activity, "已复制链接", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void save(int flag, Object object) {
        List<File> fileList = PicTransActivity.getFiles(activity);
        for (int i = 0; i < fileList.size(); i++) {
            CommonUtils.shareFile(activity, fileList.get(i).getPath());
        }
    }

    @Override
    public void share(int flag, Object object) {
        List<File> files = PicTransActivity.getFiles(activity);
        // Flags 3 and 4 report the result path even when the file list is empty. The CompleteTrans
        // menu checks for an empty list first.
        if (flag == 3 || flag == 4) {
            // The report does not depend on the file list, so the path is reported once.
            String resultPath = PicTransActivity.getResultPath(activity);
            PicTransActivity.callSendStatusEvent(activity, flag, resultPath);
        }
        // For flags 1 and 2, every file is opened with FileOpener and the flag is passed on. Any
        // other flag runs the loop without effect.
        for (int i = 0; i < files.size(); i++) {
            if (flag == 1 || flag == 2) {
                FileOpener.openFile(activity, files.get(i).getPath(), flag);
            }
        }
    }

    @Override
    public void shareApp(int flag, Object object) {
        List<File> fileList = PicTransActivity.getFiles(activity);
        for (int i = 0; i < fileList.size(); i++) {
            CommonUtils.shareFile(activity, fileList.get(i).getPath());
        }
    }
}
