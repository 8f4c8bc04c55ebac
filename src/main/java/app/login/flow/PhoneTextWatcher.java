/*
 * Validates the bind-phone number after every edit. If AppUtils.isMobileNumber rejects the text,
 * the binding's itemModel.phone is set to a prompt asking for a correct number; once it passes,
 * the field is set to null. itemModel.phone therefore carries an error prompt, not the number
 * itself.
 */
package app.login.flow;

import android.text.Editable;
import android.text.TextWatcher;

import com.evmeto.pdf.app.login.BandingPhoneActivity;

import app.log.AppUtils;

public class PhoneTextWatcher implements TextWatcher {
    public final BandingPhoneActivity activity;

    public PhoneTextWatcher(BandingPhoneActivity activity){
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!AppUtils.isMobileNumber(editable.toString())) {
            BandingPhoneActivity.getBinding(this.activity).itemModel.phone.set("请输入正确的手机号码");
        } else {
            BandingPhoneActivity.getBinding(this.activity).itemModel.phone.set(null);
        }
    }
}
