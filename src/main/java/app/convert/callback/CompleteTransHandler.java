/*
 * Drives the completion screen from messages sent to the activity's handler, with one case per
 * code. 111 switches to the download view, 500 shows conversion progress, 101 shows the result,
 * and 400 shows a failure toast and closes the screen. CompleteDownloadCallback and
 * CompleteTransResponseHandler send 101 and 400, and codes not listed are ignored. Returning false
 * lets the Handler's own handleMessage run after this callback.
 */
package app.convert.callback;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.app.importExternalAudio.CompleteTransActivity;

import app.text.StringUtils;

public class CompleteTransHandler implements Handler.Callback {
    public final CompleteTransActivity activity;
    public CompleteTransHandler(CompleteTransActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 101:
                activity.binding.resultLayout.setVisibility(View.VISIBLE);
                activity.binding.convertingLayout.setVisibility(View.GONE);
                activity.binding.actionLayout.setVisibility(View.VISIBLE);
                activity.binding.titleText.setText("转换完成");
                // CompleteDownloadCallback sets resultFile before it sends 101, so the name shown
                // is the downloaded file's name with a fixed prefix in front.
                activity.binding.fileName.setText(StringUtils.builderOf("PDF转换器极速版_").append(activity.resultFile.getName()).toString());
                // A VIP level above zero hides the banner and the tip; a level of zero or less
                // shows both.
                if (IApplication.instance.getUserInfor().getVip_level() > 0) {
                    activity.binding.vipBanner.setVisibility(View.GONE);
                    activity.binding.vipTip.setVisibility(View.GONE);
                } else {
                    activity.binding.vipBanner.setVisibility(View.VISIBLE);
                    activity.binding.vipTip.setVisibility(View.VISIBLE);
                    break;
                }
                break;
            case 111:
                activity.binding.statusText.setText("文件下载中...");
                activity.binding.convertPercentText.setVisibility(View.GONE);
                activity.binding.percentText.setText("0%");
                activity.binding.progress.setAnimation("down.json");
                // A repeat count of -1 loops the download animation continuously.
                activity.binding.progress.setRepeatCount(-1);
                activity.binding.progress.playAnimation();
                break;
            case 400:
                Toast.makeText(activity, "转换失败!", Toast.LENGTH_SHORT).show();
                activity.finishAndRecord();
                break;
            case 500:
                activity.binding.statusText.setText("文件转换中...");
                // A progress of 100 is shown as 99%, so the screen never reads 100% before 101
                // brings up the result; a progress of 42 shows "42%".
                if (activity.progress == 100) {
                    activity.binding.convertPercentText.setText("99%");
                } else {
                    activity.binding.convertPercentText.setText(activity.progress + "%");
                }
                break;
        }
        return false;
    }
}
