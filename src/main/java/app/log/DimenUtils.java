/*
 * Converts dimension resources to dp or sp values and shows two VIP-related dialogs. Each dialog
 * button is wired to a small listener class that dismisses the dialog and then reports through the
 * caller's callback.
 */
package app.log;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.evmeto.pdf.IApplication;
import com.xunda.pdf.tool.R;

import app.file.audio.AudioImportCallback;
import app.pdf.common.util.DimenCallback;

public class DimenUtils {

    /**
     * getDimension returns pixels; dividing by density and adding 0.5 before the int cast rounds
     * to the nearest dp, e.g. 50px at density 3.0 gives 16.67 + 0.5, so 17.
     */
    public static int dimenInDp(int dpResId) {
        Resources res = AppUtils.getResources();
        float pxSize = res.getDimension(dpResId);
        float density = IApplication.instance.getResources().getDisplayMetrics().density;
        int dpSize = (int) (pxSize / density + 0.5f);
        return dpSize;
    }

    /**
     * Same as dimenInDp but divides by scaledDensity, so it follows the font-scale setting.
     */
    public static int dimenInSp(int spResId) {
        Resources res = AppUtils.getResources();
        float pxSize = res.getDimension(spResId);
        float density = IApplication.instance.getResources().getDisplayMetrics().scaledDensity;
        int spSize = (int) (pxSize / density + 0.5f);
        return spSize;
    }

    /**
     * Bottom-anchored, full-width sheet. The close icon only dismisses; the recharge button calls
     * onLoaded and the other button calls onFailed, each after dismissing the dialog.
     */
    public static void showRemindDialog(Context context, AudioImportCallback callback) {
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        View view = View.inflate(context, R.layout.remind_dialog, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();

        dialog.findViewById(R.id.iv_close).setOnClickListener(new DismissDialogListener(dialog));

        dialog.findViewById(R.id.to_recharge).setOnClickListener(new RechargeClickListener(dialog, callback));

        dialog.findViewById(R.id.not_vip_trans).setOnClickListener(new NotVipClickListener(dialog, callback));
    }

    /**
     * Tells the user the feature is for VIP members. The confirm button closes the dialog and calls
     * onDetermine with the button; cancel only closes it.
     */
    public static void showVipDialog(Context context, DimenCallback callback) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage("该功能为会员专享，开通会员后即可使用")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        dialog.show();
        // The listener is attached after show() because getButton has no button to return before
        // the dialog is shown; setting it on the button itself replaces the builder's default
        // click handling.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new VipConfirmListener(dialog, callback));
    }
}
