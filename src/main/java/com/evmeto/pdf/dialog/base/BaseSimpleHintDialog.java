/*
 * Base for data-bound hint dialogs. It inflates the hint layout, binds itself as the view model
 * and a DefaultClickHandler as the handler, and then lets the subclass fill in the content.
 */
package com.evmeto.pdf.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.xunda.pdf.tool.R;

import app.ui.binding.DialogSimpleHintBinding;
import app.dialog.ClickHandler;
import app.dialog.DefaultClickHandler;

/**
 * 简单的提示弹窗
 */
public abstract class BaseSimpleHintDialog extends Dialog implements ClickHandler {
    public final DialogSimpleHintBinding binding;

    public BaseSimpleHintDialog(Context context) {
        super(context, R.style.common_dialog);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_simple_hint, null, false);
        setContentView(binding.getRoot());
        binding.setViewModel(this);
        binding.setHandler(new DefaultClickHandler());
        // setupContent is called from this constructor after binding is ready but before the
        // subclass's own field initializers have run.
        setupContent();
    }

    public abstract void setupContent();

    /**
     * Both hint callbacks do nothing by default and leave the dialog open. Subclasses override
     * them and dismiss themselves if needed.
     */
    @Override
    public void onHintPositive(View view) {
    }

    @Override
    public void onHintNegative(View view) {

    }
}
