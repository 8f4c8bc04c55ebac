package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evmeto.pdf.ui.v2.AlbeTiaWFView;

import app.cut.handler.AlbeTiaHandler;
import app.cut.model.AlbeTiaViewModel;

/**
 * Base of the binding for activity_audio_cut: the waveform with its cut range, the file name and the
 * included title bar (which the screen calls toolbar).
 */
public abstract class ActivityAlbeTiaBinding extends ViewDataBinding {

    public final AlbeTiaWFView waveView;
    public final ContentBinding includedTitleBar;
    public final ContentBinding toolbar;
    public final TextView tvTitle;

    public AlbeTiaViewModel model;
    public AlbeTiaHandler handler;

    public ActivityAlbeTiaBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AlbeTiaWFView waveView, ContentBinding includedTitleBar, TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.waveView = waveView;
        this.includedTitleBar = includedTitleBar;
        this.toolbar = includedTitleBar;
        setContainedBinding(this.includedTitleBar);
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(AlbeTiaViewModel viewModel);

    public abstract void setHandler(AlbeTiaHandler handler);
}
