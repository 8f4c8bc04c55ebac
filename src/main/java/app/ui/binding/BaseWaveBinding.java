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
    public final AudioSplitWaveView waveView;
    public final TitleBarBinding includedTitleBar;
    public final TextView tvTitle;

    public BaseWaveBinding(Object bindingComponent, View root, int localFieldCount, AudioSplitWaveView waveView,
                           TitleBarBinding includedTitleBar, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.waveView = waveView;
        this.includedTitleBar = includedTitleBar;
        if (this.includedTitleBar != null) {
            this.includedTitleBar.MR = this;
        }

        this.tvTitle = tvTitle;
    }

    public abstract void setWaveViewModel(SplitViewModel data);

    public abstract void setWaveHandler(AudioSplitView data);
}
