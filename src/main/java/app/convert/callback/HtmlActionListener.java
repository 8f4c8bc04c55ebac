/*
 * Carries out the actions picked on a finished HTML conversion: copying the zip URL to the
 * clipboard, handing the local result file to a share or save action, or sharing the zip link. The
 * clipboard manager is looked up on first use and cached on the activity. The file actions read
 * the result file's path from the activity, so a result file must have been set before they run.
 */
package app.convert.callback;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import app.log.CommonUtils;
import com.evmeto.pdf.app.importExternalAudio.PdfToHtmlActivity;

import app.log.FileOpener;
import app.pdf.common.dialog.shareapp.listener.ClipboardListener;

/**
 * 转换结果操作监听
 **/
public class HtmlActionListener implements ClipboardListener {
    public final PdfToHtmlActivity activity;

    public HtmlActionListener(PdfToHtmlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void copyToClipboard(int type, Object p) {
        // The system clipboard service is fetched only when the activity holds none; later copies
        // reuse the stored manager.
        if (PdfToHtmlActivity.getClipboard(activity) == null) {
            PdfToHtmlActivity.setClipboard(activity, (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE));
        }
        // The text copied is the remote zip URL, not the local file path.
        ClipData clip = ClipData.newPlainText("simple text", PdfToHtmlActivity.getZipUrl(activity));
        PdfToHtmlActivity.getClipboard(activity).setPrimaryClip(clip);
        Toast.makeText(activity, "已复制链接", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void save(int type, Object p) {
        CommonUtils.shareFile(activity, PdfToHtmlActivity.getResultFile(activity).getPath());
    }

    @Override
    public void share(int type, Object p) {
        // Types 1 and 2 share the local result file and pass the type on; types 3 and 4 share the
        // zip URL; any other type does nothing.
        switch (type) {
            case 1:
            case 2:
                FileOpener.shareFile(activity, PdfToHtmlActivity.getResultFile(activity).getPath(), type);
                break;
            case 3:
            case 4:
                PdfToHtmlActivity.shareLink(activity, type, PdfToHtmlActivity.getZipUrl(activity));
                break;
        }
    }

    /**
     * Opens the same path as save.
     */
    @Override
    public void shareApp(int type, Object p) {
        CommonUtils.shareFile(activity, PdfToHtmlActivity.getResultFile(activity).getPath());
    }

}
