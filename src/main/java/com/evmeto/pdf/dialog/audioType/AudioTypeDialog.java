/*
 * List dialog whose row click reads the chosen row as a String and then closes.
 */
package com.evmeto.pdf.dialog.audioType;

import android.view.View;
import android.widget.AdapterView;

import com.evmeto.pdf.dialog.simple.SimpleListViewDialog;

public class AudioTypeDialog extends SimpleListViewDialog {

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The cast throws ClassCastException if the adapter holds non-String items, and the value is
    // not passed on.
    String item = (String) parent.getItemAtPosition(position);
    dismiss();
  }
}
