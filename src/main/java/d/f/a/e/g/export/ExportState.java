/*
 * Observable flag for data binding that starts true, so the empty state shows first.
 */
package d.f.a.e.g.export;

import androidx.databinding.ObservableBoolean;

public class ExportState {

    public ObservableBoolean showEmpty = new ObservableBoolean(true);
}
