/*
 * Yes/no hint dialog built on the base hint layout: callers set texts, a payload and a
 * ResultCallback, and each of the two hint buttons reports to that callback and then closes the
 * dialog. The setters write straight into the bound view model, while setupContent resets those
 * values to defaults, so texts set before it runs are lost.
 */
package com.evmeto.pdf.dialog.simple;

import android.content.Context;
import android.view.View;

import com.evmeto.pdf.dialog.base.BaseSimpleHintDialog;

import app.pdf.main.widget.dialog.ResultCallback;

public class SimpleConfirmDialog extends BaseSimpleHintDialog {

    public ResultCallback listener;
    public Object payload;
    public boolean cancelOnTouchOutside;

    public SimpleConfirmDialog(Context context) {
        super(context);
        cancelOnTouchOutside = true;
    }

    /**
     * Only stored here; it takes effect when setupContent applies it to the dialog.
     */
    public void setCancelOnTouchOutside(boolean enable) {
        this.cancelOnTouchOutside = enable;
    }

    public void setShowCancel(boolean show) {
        binding.viewModel.showCancel.set(show);
    }

    public void setCancelText(String text) {
        binding.viewModel.cancelText.set(text);
    }

    public void setConfirmText(String text) {
        binding.viewModel.confirmText.set(text);
    }

    public void setHint(String hint) {
        binding.viewModel.hint.set(hint);
    }

    public void setObject(Object object) {
        this.payload = object;
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void setupContent() {
        binding.viewModel.showCancel.set(false);
        binding.viewModel.hint.set("");
        binding.viewModel.cancelText.set("取消");
        binding.viewModel.confirmText.set("确定");
        setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    /**
     * Reports a cancel with a null value, while the negative handler is the one that passes
     * payload on.
     */
    @Override
    public void onHintPositive(View v) {
        if (listener != null) {
            listener.onCancel(null);
        }
        dismiss();
    }

    @Override
    public void onHintNegative(View v) {
        if (listener != null) {
            listener.onResult(payload);
        }
        dismiss();
    }

}
