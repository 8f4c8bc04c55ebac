/*
 * Closes the dialog when a row within list is tapped. Taps on positions at or past the end of
 * list, such as extra header or footer rows, are ignored and the dialog stays open.
 */
package com.evmeto.pdf.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.evmeto.pdf.aliRecord.AliRecognizerLanguage;
import com.evmeto.pdf.app.base.dialog.AppDialog;

import java.util.List;

public class AliNormalListViewSelectDialog extends AppDialog implements AdapterView.OnItemClickListener {

    public List<AliRecognizerLanguage> list;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position >= list.size()) {
            return;
        }
        dismiss();
    }

    protected AliNormalListViewSelectDialog() {
        super(null);
    }

}
