/*
 * Single-button notice dialog. It inflates its own bound layout and hides the cancel button, and
 * when its one button is pressed it hands payload to the ResultCallback and closes. It cannot be
 * dismissed by touching outside.
 */
package com.evmeto.pdf.dialog.simple;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.DialogSimpleSingleHintBinding;

import com.xunda.pdf.tool.R;

import app.dialog.ClickHandler;
import app.dialog.DefaultClickHandler;
import app.pdf.main.widget.dialog.ResultCallback;

public class SingleConfirmDialog extends Dialog implements ClickHandler {

    public final DialogSimpleSingleHintBinding binding;
    public ResultCallback listener;
    /**
     * No setter exists; callers assign this field directly, and it stays null otherwise.
     */
    public Object payload;

    public SingleConfirmDialog(Context context) {
        super(context, R.style.common_dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = (DialogSimpleSingleHintBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_simple_sigle_hint, null, false);
        setContentView(binding.getRoot());
        binding.setClickHandler(this);
        // DefaultClickHandler serves as the view model whose observable fields hold the hint, the
        // button texts and cancel visibility.
        binding.setViewModel(new DefaultClickHandler());
        binding.viewModel.showCancel.set(false);
        binding.viewModel.confirmText.set("确定");
        setCanceledOnTouchOutside(false);
    }

    public void setHint(String hint) {
        binding.viewModel.hint.set(hint);
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onHintNegative(View v) {
        if (listener != null) {
            listener.onResult(payload);
        }
        dismiss();
    }

    /**
     * Does nothing; only the negative handler reports to the listener.
     */
    @Override
    public void onHintPositive(View v) {
    }

}
