package modules.pdf.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.text.style.ClickableSpan;

import com.evmeto.pdf.app.h5.H5Activity;

/**
 * The 《隐私协议》 link of the privacy dialog: opens the privacy page (H5 type 3).
 */
public class PrivacyPolicySpan extends ClickableSpan {
    public final Context context;

    public PrivacyPolicySpan(Dialog dialog, Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        H5Activity.launch(context, 3, "privacy_dialog");
    }
}
