package app.dialog;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * The texts of a hint dialog, which the dialog sets before it is shown. The left button's text is
 * cancelText (also named negativeText), the right one's confirmText (also named positiveText).
 */
public class DefaultClickHandler {
    public final ObservableField<String> hint = new ObservableField<>("");
    public final ObservableField<String> cancelText = new ObservableField<>("取消");
    public final ObservableField<String> negativeText = cancelText;
    public final ObservableField<String> confirmText = new ObservableField<>("确定");
    public final ObservableField<String> positiveText = confirmText;
    public final ObservableBoolean showCancel = new ObservableBoolean(true);
    public final ObservableBoolean showTitle = new ObservableBoolean(true);
}
