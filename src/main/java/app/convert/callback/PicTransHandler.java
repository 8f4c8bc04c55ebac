/*
 * Message handler for the PDF-to-image screen that turns codes from the callbacks into view
 * changes: 500 shows conversion progress, 111 switches to the download state, 101 shows the
 * finished result, and 400 reports failure and closes. Progress, the result file and the user's
 * VIP level are read when each message is handled.
 */
package app.convert.callback;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.app.importExternalAudio.PdfToPicTransActivity;

/**
 * PDF转图片消息处理
 **/
public class PicTransHandler implements Handler.Callback {
    public final PdfToPicTransActivity activity;

    public PicTransHandler(PdfToPicTransActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // 101 comes from PicTransEntityCallback once the file is saved; the result and action
            // views replace the progress view, and the file name gets a fixed prefix.
            case 101:
                PdfToPicTransActivity.getBinding(activity).resultLayout.setVisibility(View.VISIBLE);
                PdfToPicTransActivity.getBinding(activity).progressLayout.setVisibility(View.GONE);
                PdfToPicTransActivity.getBinding(activity).actionLayout.setVisibility(View.VISIBLE);
                PdfToPicTransActivity.getBinding(activity).titleText.setText("转换完成");
                PdfToPicTransActivity.getBinding(activity).fileName.setText("PDF转换器极速版_" + PdfToPicTransActivity.getResultFile(activity).getName());

                // A VIP level above 0 hides the ad container and banner; 0 or less shows them.
                if (IApplication.instance.getUserInfor().getVip_level() > 0) {
                    PdfToPicTransActivity.getBinding(activity).adContainer.setVisibility(View.GONE);
                    PdfToPicTransActivity.getBinding(activity).vipBanner.setVisibility(View.GONE);
                } else {
                    PdfToPicTransActivity.getBinding(activity).adContainer.setVisibility(View.VISIBLE);
                    PdfToPicTransActivity.getBinding(activity).vipBanner.setVisibility(View.VISIBLE);
                }
                break;
            // Failures anywhere in the upload, task, progress or download callbacks arrive here.
            case 400:
                Toast.makeText(activity, "转换失败!", Toast.LENGTH_SHORT).show();
                activity.finishAndRecord();
                break;
            case 111:// 本地下载
                // The conversion percentage is hidden, and the download label resets to "0%" for
                // PicProgressUpdater to advance while the download animation loops without end.
                PdfToPicTransActivity.getBinding(activity).statusText.setText("文件下载中...");
                PdfToPicTransActivity.getBinding(activity).convertProgress.setVisibility(View.GONE);
                PdfToPicTransActivity.getBinding(activity).downloadProgress.setText("0%");
                PdfToPicTransActivity.getBinding(activity).progress.setAnimation("down.json");
                PdfToPicTransActivity.getBinding(activity).progress.setRepeatCount(ValueAnimator.INFINITE);
                PdfToPicTransActivity.getBinding(activity).progress.playAnimation();
                break;
            case 500:
                PdfToPicTransActivity.getBinding(activity).statusText.setText("文件转换中...");
                // At 100 the flow still waits for files and the download, so 100 shows "99%",
                // while 57 shows "57%".
                if (PdfToPicTransActivity.getProgress(activity) == 100) {
                    PdfToPicTransActivity.getBinding(activity).convertProgress.setText("99%");
                } else {
                    PdfToPicTransActivity.getBinding(activity).convertProgress.setText(PdfToPicTransActivity.getProgress(activity) + "%");
                }
                break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
