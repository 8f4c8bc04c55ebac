/*
 * Bottom sheet of per-file actions. Delete, share and move each send a fixed action code and the
 * stored position to the listener, then dismiss. Cancel only dismisses. setListener and
 * setPosition must be called before the user taps, or position stays 0.
 */
package com.evmeto.pdf.dialog.fileMore;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.evmeto.pdf.app.base.dialog.AppDialog;
import com.xunda.pdf.tool.R;

import app.ui.binding.ViewModelBaseBinding;
import app.file.more.FileMoreClickListener;
import app.pdf.common.dialog.filemore.listener.FileMoreActionListener;
import app.filelist.FileActionListener;

public class FileMoreDialog extends AppDialog implements FileMoreClickListener {

  public FileMoreActionListener listener;
  /**
   * Index of the target file in the caller's list. It is passed back unchanged with every action.
   */
  public int position;

  public FileMoreDialog(Context context) {
    super(context, R.style.bottom_pop_up_dialog);
    ViewModelBaseBinding   binding = DataBindingUtil.inflate(LayoutInflater.from (context), R.layout.dialog_file_more, null, false);
    setContentView(binding.getRoot());
    getWindow().setGravity(Gravity.BOTTOM);
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // Binding this dialog as the view model lets the layout's click bindings reach the
    // FileMoreClickListener methods below.
    binding.setViewModel(this);
  }

  public void setListener(FileMoreActionListener listener) {
    this.listener = listener;
  }

  @Override
  public void canel(View view) {
    dismiss();
  }

  @Override
  public void onDeleteClick(View view) {
    // The listener must also implement FileActionListener, or the cast throws ClassCastException.
    // Delete sends code 3.
    if (listener != null) {
      ((FileActionListener) listener).onFileAction(3, position);
    }
    // The dialog dismisses even when no listener is set, so the tap is silently dropped.
    dismiss();
  }

  public void setPosition(int position) {
    this.position = position;
  }

  @Override
  public void share(View view) {
    // Share sends code 2 with the same position.
    if (listener != null) {
      ((FileActionListener) listener).onFileAction(2, position);
    }
    dismiss();
  }

  @Override
  public void onMoveClick(View view) {
    // Move sends code 4.
    if (listener != null) {
      ((FileActionListener) listener).onFileAction(4, position);
    }
    dismiss();
  }
}
