/*
 * Payment confirmation dialog built on data binding that reports the button choice to an optional
 * ResultCallback and then closes. The layout is inflated without a parent and set as the content
 * view, and the binding receives a click handler and a visible title.
 */
package com.evmeto.pdf.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.xunda.pdf.tool.R;

import app.ui.binding.DialogSimpleHintBinding;
import app.pdf.main.widget.dialog.ResultCallback;
import app.dialog.ClickHandler;
import app.dialog.DefaultClickHandler;

public class PayConfirmDialog extends Dialog implements ClickHandler {

    public final DialogSimpleHintBinding binding;

    public ResultCallback listener;

    public PayConfirmDialog(Context context) {
        super(context);
        final LayoutInflater li = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(li, R.layout.dialog_pay_confrim,
                null, false);
        setContentView(binding.getRoot());
        binding.setClickHandler(this);
        binding.setClickHandler(new DefaultClickHandler());
        binding.content.showTitle.set(true);
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    /**
     * The positive button maps to onCancel and the negative one to onResult, both with null, so
     * callers must read the callbacks in that sense.
     */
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
            listener.onResult(null);
        }
        dismiss();
    }
}
