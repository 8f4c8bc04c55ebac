/*
 * Holds a bindable loading flag that starts true until some code clears it.
 */
package app.audio.cut;

import androidx.databinding.ObservableBoolean;

public class LoadingHolder {
    public ObservableBoolean loading = new ObservableBoolean(true);
}
