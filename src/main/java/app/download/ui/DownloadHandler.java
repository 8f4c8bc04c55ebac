/*
 * Turns DownloadCallback's message codes into toasts on DownLoadActivity: 100 shows a
 * download-success toast, 200 a download-failure toast, and any other code is ignored.
 */
package app.download.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.evmeto.pdf.app.moreFunctions.DownLoadActivity;

public  class DownloadHandler implements Handler.Callback{
    private final DownLoadActivity activity;
    public DownloadHandler(DownLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                Toast.makeText(activity, "下载成功!", Toast.LENGTH_SHORT).show();
                break;
            case 200:
                Toast.makeText(activity, "下载失败!", Toast.LENGTH_SHORT).show();
                break;
        }
        // Returning false lets the Handler's own handleMessage still run after the toast.
        return false;
    }
}
