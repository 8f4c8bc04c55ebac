/*
 * Handles the share menu of the PDF-to-picture result screen. Copying puts the remote link on the
 * clipboard, while saving and app sharing both hand the result file to CommonUtils.shareFile.
 * Sharing sends either the local file or the remote link, depending on the position of the option
 * chosen.
 */
package app.convert.callback;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import app.log.CommonUtils;
import com.evmeto.pdf.app.importExternalAudio.PdfToPicTransActivity;

import app.pdf.common.dialog.shareapp.listener.ClipboardListener;
import app.log.FileOpener;

public class ShareMenuListener implements ClipboardListener {
    public final PdfToPicTransActivity activity;

    public ShareMenuListener(PdfToPicTransActivity activity) {
        this.activity = activity;
    }

    @Override
    public void copyToClipboard(int position, Object item) {
        // The clipboard service is fetched on first use and kept on the activity for later copies.
        if (activity.clipboard == null) {
            activity.clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        }
        ClipData clip = ClipData.newPlainText("simple text", activity.remoteUrl);
        activity.clipboard.setPrimaryClip(clip);
        Toast.makeText(activity, "已复制链接", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void save(int position, Object item) {
        CommonUtils.shareFile(activity, activity.resultFile.getPath());
    }

    @Override
    public void share(int position, Object item) {
        // 1 and 2 share the local file, 3 and 4 share the remote link
        if (position == 1 || position == 2) {
            // The position is also passed on to FileOpener; positions outside 1 to 4 do nothing.
            FileOpener.openFile(activity, activity.resultFile.getPath(), position);
        } else if (position == 3 || position == 4) {
            activity.callSendStatusEvent(position, activity.remoteUrl);
        }
    }

    @Override
    public void shareApp(int position, Object item) {
        CommonUtils.shareFile(activity, activity.resultFile.getPath());
    }
}
