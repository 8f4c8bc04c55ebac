/*
 * List dialog whose row click reads the chosen row as a String and then closes.
 */
package com.evmeto.pdf.dialog.fileType;

import android.view.View;
import android.widget.AdapterView;

import com.evmeto.pdf.dialog.simple.SimpleListViewDialog;

public class FileTypeDialog extends SimpleListViewDialog {

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The cast throws ClassCastException for non-String items, and the value is not used further.
    String item = (String) parent.getItemAtPosition(position);
    dismiss();
  }
}
