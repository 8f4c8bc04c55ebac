/*
 * Bottom sheet with one action. Tapping it passes code 1 and the stored payload to
 * ClipboardListener.copyToClipboard and then dismisses. Cancel only dismisses. setListener and
 * setObject must be called before the tap for the callback to carry anything.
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

import app.ui.binding.ShareAppBinding;
import app.pdf.common.dialog.shareapp.click.ShareAppClickListener;
import app.pdf.common.dialog.shareapp.listener.ClipboardListener;

public class ShareAPPDialog extends AppDialog  implements ShareAppClickListener {

  public ClipboardListener listener;
  /**
   * Opaque value handed back to the listener unchanged. It stays null if setObject is never
   * called.
   */
  public Object payload;

  public ShareAPPDialog(Context context) {
    super(context, R.style.bottom_pop_up_dialog);
    ShareAppBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout
        .dialog_share_app, null, false);
    setContentView(binding.getRoot());
    getWindow().setGravity(Gravity.BOTTOM);
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // Binding this dialog as the view model routes the layout's click bindings to canel and
    // onShareAppClick.
    binding.setViewModel(this);
  }

  public void setListener(ClipboardListener listener) {
    this.listener = listener;
  }

  @Override
  public void canel(View view) {
    dismiss();
  }

  @Override
  public void onShareAppClick(View view) {
    if (listener != null) {
      // The fixed code 1 is passed straight through. How it is read depends on the listener
      // implementation.
      listener.copyToClipboard(1, payload);
    }
    // The dialog dismisses whether or not a listener is set.
    dismiss();
  }

  public void setObject(Object payload) {
    this.payload = payload;
  }
}
