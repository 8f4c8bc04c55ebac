package modules.pdf.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.text.style.ClickableSpan;

import com.evmeto.pdf.app.h5.H5Activity;

/**
 * The 《用户协议》 link of the privacy dialog: opens the terms page (H5 type 4).
 */
public class UserAgreementSpan extends ClickableSpan {
    public final Context context;

    public UserAgreementSpan(Dialog dialog, Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        H5Activity.launch(context, 4, "privacy_dialog");
    }
}
