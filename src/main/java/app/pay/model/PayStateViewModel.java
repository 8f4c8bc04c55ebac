/*
 * Observable state for the pay screen: a loading flag, the month and forever prices, and
 * payEnabled/payPending flags. All three boolean flags start true, and the two prices start empty
 * until set.
 */
package app.pay.model;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.ui.feature.common.model.BaseViewModel;

public class PayStateViewModel extends BaseViewModel {
    public ObservableBoolean loading;
    public ObservableField<Integer> monthPrice;
    public ObservableField<Integer> foreverPrice;
    public ObservableBoolean payEnabled;
    public ObservableBoolean payPending;

    public PayStateViewModel() {
        new ObservableBoolean(true);
        this.loading = new ObservableBoolean(true);
        this.monthPrice = new ObservableField<>();
        this.foreverPrice = new ObservableField<>();
        // payEnabled and payPending both start true, so both states hold until something sets one
        // of them to false.
        this.payEnabled = new ObservableBoolean(true);
        this.payPending = new ObservableBoolean(true);
    }
}
