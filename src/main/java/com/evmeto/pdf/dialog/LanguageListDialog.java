/*
 * Dismisses itself when any of five language radio options is clicked, and looks up the tapped
 * language by position in the item list.
 */
package com.evmeto.pdf.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.evmeto.pdf.app.base.dialog.AppDialog;
import com.xunda.pdf.tool.R;

import modules.pdf.core.language.select.LanguageSelectListener;

import java.util.List;

public class LanguageListDialog extends AppDialog implements LanguageSelectListener, AdapterView.OnItemClickListener, View.OnClickListener {

    public List<String> languages;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rm_zh:
            case R.id.rm_ry:
            case R.id.rm_hy:
            case R.id.rm_en:
            case R.id.rm_ty:
                this.dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (null != languages) {
            // position indexes languages without a bounds check, so the list's rows must match
            // languages one to one. A null languages list skips the lookup.
            String language = languages.get(position);
            throw null;
        }
    }

    protected LanguageListDialog() {
        super(null);
    }

}
