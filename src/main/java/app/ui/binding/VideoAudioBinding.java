/*
 * Declares the views and layout variables of a data binding for a video screen with an audio
 * waveform, and a concrete subclass implements the four setters. The constructor passes the root
 * and field count to ViewDataBinding, stores the views, links the title bar include and gives the
 * waveform a second name.
 */
package app.ui.binding;

import android.view.SurfaceView;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evmeto.pdf.ui.v2.WaveFormForCutView;

import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;
import app.video.player.VideoActionListener;
import app.video.player.VideoAudioState;

/**
 * Base of the binding for activity_video_audio: the video surface, the audio waveform with its
 * selection (named waveForm by the presenter and wfc by the screen), the hint and the title bar.
 */
public abstract class VideoAudioBinding extends ViewDataBinding {

    public final View hintView;
    public final SurfaceView surfaceView;
    public final ContentBinding titleBar;
    public final WaveFormForCutView waveForm;
    /**
     * Refers to the same view object as waveForm, so a change made through either name shows on
     * both.
     */
    public final WaveFormForCutView wfc;

    public VideoActionListener clickHandler;
    public VideoAudioState state;
    public AudioBaseView toolbarHandler;
    public BaseViewModel toolbarModel;

    public VideoAudioBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View hintView, SurfaceView surfaceView, ContentBinding titleBar, WaveFormForCutView waveForm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hintView = hintView;
        this.surfaceView = surfaceView;
        this.titleBar = titleBar;
        // Links the include as a child binding. It must follow the assignment above, because it
        // reads that field.
        setContainedBinding(this.titleBar);
        this.waveForm = waveForm;
        this.wfc = waveForm;
    }

    public abstract void setClickHandler(VideoActionListener clickHandler);

    public abstract void setState(VideoAudioState state);

    public abstract void setToolbarHandler(AudioBaseView toolbarHandler);

    public abstract void setToolbarModel(BaseViewModel toolbarModel);
}
