/*
 * Drives the picture conversion screen from messages sent to the activity's handler. 111 switches
 * to the download view, 500 shows progress, and 101 shows the result. 400 and 401 show a failure
 * or timeout toast and close the screen. Codes not listed are ignored, and returning false lets
 * the Handler's own handleMessage run as well.
 */
package app.convert.callback;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.evmeto.pdf.IApplication;
import com.evmeto.pdf.app.importExternalAudio.PicTransActivity;


import app.text.StringUtils;

public class PicTransHandler2 implements Handler.Callback {
    public final PicTransActivity activity;

    public PicTransHandler2(PicTransActivity activity) {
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
                // Each pass overwrites the same text, so the name left showing belongs to the last
                // file in files; with an empty list the name is never set.
                for (int i = 0; i < activity.files.size(); i++) {
                    activity.binding.fileName.setText(StringUtils.builderOf("PDF转换器极速版_").append(
                            activity.files.get(i).getName()).toString());
                }
                // A VIP level above zero hides the banner and the tip; otherwise both are shown.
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
                activity.binding.progress.setRepeatCount(-1);
                activity.binding.progress.playAnimation();
                break;
            case 400:
                Toast.makeText(activity, "转换失败!", Toast.LENGTH_SHORT).show();
                activity.finishAndRecord();
                break;
            // 401 differs from 400 only in the message shown before the screen closes.
            case 401:
                Toast.makeText(activity, "请求超时!", Toast.LENGTH_SHORT).show();
                activity.finishAndRecord();
                break;
            case 500:
                // A progress of 100 is shown as 99%, so the screen doesn't read 100% before 101
                // arrives; a progress of 63 shows "63%".
                if (activity.progress == 100) {
                    activity.binding.percentText.setText("99%");
                } else {
                    activity.binding.percentText.setText(activity.progress + "%");
                }
                // The download animation is set and looped again on every progress message.
                activity.binding.progress.setAnimation("down.json");
                activity.binding.progress.setRepeatCount(-1);
                activity.binding.progress.playAnimation();
                break;
        }
        return false;
    }
}
