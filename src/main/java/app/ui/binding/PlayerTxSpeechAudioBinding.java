/*
 * Declares the views and layout variables of a data binding for an audio player screen, and a
 * concrete subclass implements the four setters that feed the layout's expressions. The
 * constructor hands the root and field count to ViewDataBinding, then stores the views and links
 * the title bar include.
 */
package app.ui.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.audio.AudioActionListener;
import app.ui.audio.AudioState;
import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;

/**
 * Base of the binding for activity_player_tx_speech_audio: the recognised text, the player's seek bar
 * and times driven by audioState, and the included title bar.
 */
public abstract class PlayerTxSpeechAudioBinding extends ViewDataBinding {

    public final TextView contentText;
    public final ContentBinding includedBinding;
    public final SeekBar seekBar;

    public AudioActionListener actionListener;
    public AudioState audioState;
    public AudioBaseView item;
    public BaseViewModel viewModel;

    public PlayerTxSpeechAudioBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView contentText, ContentBinding includedBinding, SeekBar seekBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.includedBinding = includedBinding;
        // Links the include as a child binding so that it is bound along with this one. It reads
        // the field assigned just above, so it must stay after that line.
        setContainedBinding(this.includedBinding);
        this.seekBar = seekBar;
    }

    public abstract void setActionListener(AudioActionListener actionListener);

    /**
     * The setter for audioState is named setBean, so callers use that name and not setAudioState.
     */
    public abstract void setBean(AudioState audioState);

    public abstract void setItem(AudioBaseView item);

    public abstract void setViewModel(BaseViewModel viewModel);
}
