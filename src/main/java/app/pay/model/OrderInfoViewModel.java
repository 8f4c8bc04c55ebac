/*
 * Holds the order number, VIP name, price and user id as observable strings, so data-bound views
 * refresh whenever any field is set.
 */
package app.pay.model;

import androidx.databinding.ObservableField;

public class OrderInfoViewModel {
    public ObservableField<String> orderNo = new ObservableField<>();
    public ObservableField<String> vipName = new ObservableField<>();
    public ObservableField<String> orderPrice = new ObservableField<>();
    public ObservableField<String> userId = new ObservableField<>();
}
