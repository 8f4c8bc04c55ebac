// Stand-in for Tencent TBS's TbsReaderView (com.tencent.smtt.sdk), which is not served: a plain FrameLayout that
// shows the opened file's name and size in a TextView instead of rendering the document.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;

public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    public final ReaderCallback callback;
    public final TextView textView;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        this.callback = callback;
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Any named type can be shown, since only the file's name and size are.
     */
    public boolean preOpen(String fileType, boolean isSupportOnly) {
        return fileType != null && !fileType.isEmpty();
    }

    /**
     * Reads "filePath" from the bundle.
     */
    public void openFile(Bundle bundle) {
        String path = bundle == null ? null : bundle.getString("filePath");
        if (path == null) {
            textView.setText("");
            return;
        }
        File file = new File(path);
        textView.setText(file.exists()
                ? file.getName() + "\n" + Formatter.formatFileSize(getContext(), file.length())
                : file.getName());
    }

    public void onStop() {
        textView.setText("");
    }
}
