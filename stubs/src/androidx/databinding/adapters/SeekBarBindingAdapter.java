// Stand-in for the androidx data-binding runtime, which is not served; written from this app's generated binding code.
package androidx.databinding.adapters;

import android.widget.SeekBar;

public class SeekBarBindingAdapter {

    /** Sets the progress only when it differs. */
    public static void setProgress(SeekBar view, int progress) {
        if (progress != view.getProgress()) {
            view.setProgress(progress);
        }
    }
}
