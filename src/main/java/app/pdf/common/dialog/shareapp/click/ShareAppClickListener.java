package app.pdf.common.dialog.shareapp.click;

import android.view.View;

/**
 * The buttons of the share-app dialog.
 */
public interface ShareAppClickListener {
    void canel(View view);

    void onShareAppClick(View view);
}
