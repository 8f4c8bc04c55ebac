/*
 * Groups observable state for data binding: a sending flag that starts false, phone and code
 * strings, and an integer countdown that starts at zero.
 */
package d.f.a.e.k.bind;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class BindPhoneState {
    public ObservableBoolean sending = new ObservableBoolean(false);
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> code = new ObservableField<>();
    public ObservableField<Integer> countdown = new ObservableField<>(0);
}
