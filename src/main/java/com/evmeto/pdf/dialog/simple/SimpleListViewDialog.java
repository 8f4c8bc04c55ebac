/*
 * Abstract base for list dialogs that listen for AdapterView item clicks; the click handler does
 * nothing unless a subclass overrides it.
 */
package com.evmeto.pdf.dialog.simple;

import android.view.View;
import android.widget.AdapterView;

import com.evmeto.pdf.app.base.dialog.AppDialog;

public abstract class SimpleListViewDialog extends AppDialog implements AdapterView.OnItemClickListener {

    protected SimpleListViewDialog() {
        super(null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

}
