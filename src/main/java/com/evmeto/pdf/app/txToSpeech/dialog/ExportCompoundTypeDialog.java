/*
 * Dialog that closes itself when either the dismiss icon or the confirm text is clicked; a click
 * on any other view falls through the switch and does nothing.
 */
package com.evmeto.pdf.app.txToSpeech.dialog;

import android.app.Dialog;
import android.view.View;

import com.xunda.pdf.tool.R;

public class ExportCompoundTypeDialog extends Dialog implements View.OnClickListener {

    /**注意这里指定的id必须与布局中对应控件的id一致**/
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_dismiss:
            case R.id.tv_confirm:
                dismiss();
                break;

            default:
        }
    }

    protected ExportCompoundTypeDialog(){ super(null);}

}
