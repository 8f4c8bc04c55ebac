/*
 * Bottom sheet that routes five action taps to ClipboardListener methods. Each tap passes a fixed
 * code plus the stored payload and then dismisses. Cancel only dismisses. Without a listener every
 * tap just closes the dialog. The caller sets the listener and payload through the setters before
 * showing the dialog.
 */
package com.evmeto.pdf.dialog.shareApp;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.evmeto.pdf.app.base.dialog.AppDialog;
import com.xunda.pdf.tool.R;

import app.ui.binding.ShareAppAndFileBinding;
import app.pdf.common.dialog.shareapp.click.ShareAppAndFileClickListener;
import app.pdf.common.dialog.shareapp.listener.ClipboardListener;

/**
 * 分享app与文件
 */
public class ShareAppAndFileDialog extends AppDialog implements ShareAppAndFileClickListener {

  /**
   * Optional receiver for all action callbacks. Null means taps only dismiss.
   */
  public ClipboardListener listener;
  /**
   * Opaque value forwarded untouched to every callback.
   */
  public Object payload;

  public ShareAppAndFileDialog(Context context) {
    super(context, R.style.bottom_pop_up_dialog);
    ShareAppAndFileBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_share_app_file, null, false);
    setContentView(binding.getRoot());
    getWindow().setGravity(Gravity.BOTTOM);
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    binding.setViewModel(this);
  }

  @Override
  public void onSaveClick(View view) {
    if (listener != null) {
      // Save and shareApp both send code 1 and are told apart only by which listener method is
      // called.
      listener.save(1, payload);
    }
    dismiss();
  }

  @Override
  public void onShareApp(View view) {
    if (listener != null) {
      listener.shareApp(1, payload);
    }
    dismiss();
  }

  @Override
  public void onShareWeChat(View view) {
    if (listener != null) {
      // This handler and onShareFile both call share(). The listener can tell them apart only by
      // the code, 3 here and 4 below.
      listener.share(3, payload);
    }
    dismiss();
  }

  @Override
  public void canel(View view) {
    dismiss();
  }

  @Override
  public void onShareFile(View view) {
    if (listener != null) {
      // Code 4 separates this file share from the code 3 share above.
      listener.share(4, payload);
    }
    dismiss();
  }

  @Override
  public void onShareAppClick(View view) {
    if (listener != null) {
      // Same copy-to-clipboard call with code 1 as in ShareAPPDialog, so one listener can serve
      // both dialogs.
      listener.copyToClipboard(1, payload);
    }
    dismiss();
  }

  public void setListener(ClipboardListener listener) {
    this.listener = listener;
  }

  public void setObject(Object payload) {
    this.payload = payload;
  }
}
