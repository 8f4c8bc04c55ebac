/*
 * Abstract base for the waveform split screen binding. It holds the model and handler variables,
 * the wave view, the included title bar and a title text view, and concrete bindings implement the
 * two setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evmeto.pdf.app.audio.split.view.AudioSplitWaveView;

import app.audio.split.AudioSplitView;
import app.audio.split.SplitViewModel;

public abstract class BaseWaveBinding extends ViewDataBinding {

    public SplitViewModel waveViewModel;
    public AudioSplitView waveHandler;

    /* uis */
    public final AudioSplitWaveView aswv;
    public final ContentBinding includedTitleBar;
    public final TextView tvTitle;

    public BaseWaveBinding(Object bindingComponent, View root, int localFieldCount, AudioSplitWaveView waveView,
                           ContentBinding includedTitleBar, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.aswv = waveView;
        this.includedTitleBar = includedTitleBar;
        // Registering this binding as the title bar's container sends the included layout's rebind
        // requests here; the check allows a layout without the include.
        if (this.includedTitleBar != null) {
            this.includedTitleBar.mContainingBinding = this;
        }

        this.tvTitle = tvTitle;
    }

    public abstract void setWaveViewModel(SplitViewModel data);

    public abstract void setWaveHandler(AudioSplitView data);
}
