/*
 * Abstract data-binding base that holds one layout's confirm button, two edit fields and a
 * divider, plus two bound variables. Subclasses implement the two setters that store those
 * variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import d.f.a.e.k.bind.BindPhoneData;
import d.f.a.e.k.bind.BindPhoneView;

public abstract class EditBindingBase extends ViewDataBinding {
    // variables
    public BindPhoneView viewModel;
    public BindPhoneData itemModel;

    // views
    public final Button btnConfirm;
    public final EditText etFirst;
    public final EditText etSecond;
    public final View divider;

    public EditBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                              Button btnConfirm, EditText etPhone, EditText etSecond,
                              View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        // The constructor argument etPhone is stored in etFirst.
        this.etFirst = etPhone;
        this.etSecond = etSecond;
        this.divider = divider;

    }

    public abstract void setViewModel(BindPhoneView viewModel);

    public abstract void setItemModel(BindPhoneData itemModel);
}
