package app.ui.binding;

import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import com.evmeto.pdf.ui.SwitchButton;

import app.ui.listener.PanelListener;
import app.ui.listener.Placeholder;

/**
 * Base of the binding for dialog_speech_bg_audio: the two switches and the seek bar of the panel,
 * the panel's listener (viewModel) and its placeholder source.
 */
public abstract class PanelBindingBase extends ViewDataBinding {

    public final SwitchButton firstSwitch;
    public final SwitchButton secondSwitch;
    public final SeekBar seekBar;
    /** The select-all switch as SpeechBgAudioDialog names it: the first switch of the panel. */
    public final SwitchButton cbAll;

    public PanelListener viewModel;
    public Placeholder placeholder;

    public PanelBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , SwitchButton firstSwitch, SwitchButton secondSwitch, SeekBar seekBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.seekBar = seekBar;
        this.cbAll = firstSwitch;
    }

    /** Redraws the panel after the dialog changed its state. */
    public void refreshPanel() {
        invalidateAll();
    }
}
