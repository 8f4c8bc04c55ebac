/*
 * Shows a title-less hint with the service phone number and two buttons, and reports the choice to
 * an optional ResultCallback before closing.
 */
package com.evmeto.pdf.dialog;

import android.content.Context;
import android.view.View;

import com.evmeto.pdf.dialog.base.BaseSimpleHintDialog;
import com.xunda.pdf.tool.R;

import app.pdf.main.widget.dialog.ResultCallback;
import app.log.AppUtils;
import app.text.StringUtils;

public class ContactCustomerServiceDialog extends BaseSimpleHintDialog {

    public ResultCallback listener;

    protected ContactCustomerServiceDialog(Context context) {
        super(context);
    }

    @Override
    public void setupContent() {
        // The hint joins a fixed label with the service_tel string resource.
        binding.content.showTitle.set(false);
        binding.content.hint.set(StringUtils.newBuilder("客服电话：").append(AppUtils.getString(R.string.service_tel)).toString());
        binding.content.negativeText.set("取消");
        binding.content.positiveText.set("拨打");
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onHintPositive(View view) {
        if (null != listener) {
            listener.onCancel(null);
        }

        dismiss();
    }

    @Override
    public void onHintNegative(View view) {
        if (null != listener) {
            listener.onResult(AppUtils.getString(R.string.service_tel));
        }

        dismiss();
    }

}
