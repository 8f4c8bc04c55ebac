package app.pdf.common.dialog.shareapp.click;

import android.view.View;

/**
 * The buttons of the dialog that shares the app or a result file.
 */
public interface ShareAppAndFileClickListener {
    void onSaveClick(View view);

    void onShareApp(View view);

    void onShareWeChat(View view);

    void canel(View view);

    void onShareFile(View view);

    void onShareAppClick(View view);
}
