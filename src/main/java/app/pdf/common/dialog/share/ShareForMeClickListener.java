package app.pdf.common.dialog.share;

import android.view.View;

/**
 * The buttons of the "share for me" dialog.
 */
public interface ShareForMeClickListener {
    void onWeChatClick(View view);

    void onQqClick(View view);

    void onWeiboClick(View view);

    void onCopyLinkClick(View view);

    void onDismissClick(View view);
}
