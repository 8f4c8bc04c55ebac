package app.pdf.common.util;

import android.view.View;

/**
 * Told when the user confirms the VIP dialog of DimenUtils.showVipDialog.
 */
public interface DimenCallback {
    void onDetermine(View view);
}
