/*
 * Abstract base for the external-audio import screen. It holds the tip TextView and an included
 * toolbar binding, plus four variables that a concrete subclass fills through the abstract
 * setters. Only the constructor has code: it stores the two views and links the toolbar binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.file.action.VipImportListener;
import app.file.audio.AudioImportModel;
import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;

/**
 * Base of the binding for activity_import_external_audio: the import tips, the VIP hint bar driven
 * by audioImportModel, and the included title bar.
 */
public abstract class ImportExternalAudioBinding extends ViewDataBinding {

    public final TextView tipText;
    public final ContentBinding toolbar;

    public VipImportListener listener;
    public AudioImportModel audioImportModel;
    public AudioBaseView audioBaseView;
    public BaseViewModel viewModel;

    public ImportExternalAudioBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tipText, ContentBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tipText = tipText;
        this.toolbar = toolbar;
        // Registers the included toolbar binding as a child, so it is rebound together with this
        // binding.
        setContainedBinding(this.toolbar);
    }

    public abstract void setListener(VipImportListener listener);

    public abstract void setAudioImportModel(AudioImportModel audioImportModel);

    public abstract void setAudioBaseView(AudioBaseView audioBaseView);

    public abstract void setViewModel(BaseViewModel viewModel);
}
