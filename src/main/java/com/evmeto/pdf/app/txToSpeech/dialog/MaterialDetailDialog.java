package com.evmeto.pdf.app.txToSpeech.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.xunda.pdf.tool.R;

import app.model.ItemDetail;

public class MaterialDetailDialog extends Dialog {

    public ItemDetail material;

    protected MaterialDetailDialog(Context context){ super(context); setContentView(R.layout.activity_tx_material_detail);}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    /**
     * Text is filled from material before super.show() (the constructor set the content view), so
     * material must be set before showing.
     */
    @Override
    public void show() {
        ((TextView)findViewById(R.id.tv_content)).setText(material.content);
        ((TextView)findViewById(R.id.tv_tags)).setText(material.tags);
        super.show();
    }
}
