/*
 * Holds observable phone and code strings that data-bound views can read and update.
 */
package d.f.a.e.k.bind;

import androidx.databinding.ObservableField;

public class BindPhoneData {
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> code = new ObservableField<>();
}
