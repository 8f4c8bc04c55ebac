/*
 * Turns numbered messages into screen changes for the PDF-to-HTML conversion activity. 101 shows
 * the finished result, 500 shows conversion progress, 400 reports failure and closes the screen,
 * and 111 switches the progress area into download mode with a looping animation. Each case
 * reaches the activity's views through static accessors, so it works only while the activity's
 * binding is set. Any other message number changes nothing.
 */
package app.convert.callback;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.app.importExternalAudio.PdfToHtmlActivity;

public class ConvertHandler implements Handler.Callback {
    public final PdfToHtmlActivity activity;

    public ConvertHandler(PdfToHtmlActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 101 and message 400 are sent by the download callback; a single handler drives
        // all of these screen states.
        switch (msg.what) {
            //转换完成
            case 101:
                PdfToHtmlActivity.getBinding(activity).resultLayout.setVisibility(View.VISIBLE);
                PdfToHtmlActivity.getBinding(activity).progressLayout.setVisibility(View.GONE);
                PdfToHtmlActivity.getBinding(activity).actionLayout.setVisibility(View.VISIBLE);
                PdfToHtmlActivity.getBinding(activity).titleText.setText("转换完成");
                // Reads the result file, so message 101 must only be sent after the result file
                // has been stored, as the download callback does.
                PdfToHtmlActivity.getBinding(activity).fileName.setText(("PDF转换器极速版_")+PdfToHtmlActivity.getResultFile(activity).getName());
                // A VIP level above 0 hides the upgrade prompt and tip; 0 or below shows both.
                if (IApplication.instance.getUserInfor().getVip_level() > 0) {
                    PdfToHtmlActivity.getBinding(activity).vipLayout.setVisibility(View.GONE);
                    PdfToHtmlActivity.getBinding(activity).vipTip.setVisibility(View.GONE);
                } else {
                    PdfToHtmlActivity.getBinding(activity).vipLayout.setVisibility(View.VISIBLE);
                    PdfToHtmlActivity.getBinding(activity).vipTip.setVisibility(View.VISIBLE);

                }
                break;
            //转换进度
            case 500:
                PdfToHtmlActivity.getBinding(activity).statusText.setText("文件转换中...");
                // A progress of exactly 100 is shown as 99%, so this text never reads 100%; the
                // finished state comes only from message 101.
                if (PdfToHtmlActivity.getProgress(activity) == 100) {
                    PdfToHtmlActivity.getBinding(activity).convertProgressText.setText("99%");
                } else {
                    PdfToHtmlActivity.getBinding(activity).convertProgressText.setText(PdfToHtmlActivity.getProgress(activity) + "%");
                }
                break;
            //转换失败
            case 400:
                Toast.makeText(activity, "转换失败!", Toast.LENGTH_SHORT).show();
                activity.finishAndRecord();
                break;
            //开始下载
            case 111:
                PdfToHtmlActivity.getBinding(activity).statusText.setText("文件下载中...");
                PdfToHtmlActivity.getBinding(activity).convertProgressText.setVisibility(View.GONE);
                PdfToHtmlActivity.getBinding(activity).downloadProgressText.setText("0%");
                PdfToHtmlActivity.getBinding(activity).progress.setAnimation("down.json");
                PdfToHtmlActivity.getBinding(activity).progress.setRepeatCount(ValueAnimator.INFINITE);
                PdfToHtmlActivity.getBinding(activity).progress.playAnimation();
                break;
        }
        // Returning false marks the message as not consumed, so the Handler's own handleMessage
        // still runs after this callback.
        return false;
    }
}
