/*
 * Declares the abstract binding for the format conversion screen. It holds three view references
 * fixed at construction and four variables, which a concrete subclass stores and binds through the
 * abstract setters. Callers keep this type and set variables on it, and the subclass decides when
 * the views update.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;
import d.f.a.e.g.export.ExportActions;
import d.f.a.e.g.export.ExportState;

/**
 * Base of the binding for activity_format_conversion: the audio list, the empty view shown while
 * exportState.showEmpty is set, and the included title bar.
 */
public abstract class ActivityFormatConversionBinding extends ViewDataBinding {

    public final LinearLayout layoutEmpty;
    public final RecyclerView recyclerView;
    public final ContentBinding toolbarLayout;

    /**
     * Plain public fields written by the subclass setters. Each reads null until its setter has
     * run.
     */
    public ExportActions exportActions;
    public ExportState exportState;
    public AudioBaseView audioBaseView;
    public BaseViewModel viewModel;

    /**
     * The views arrive already found in the inflated layout. The int is the number of local
     * observable slots that the subclass tracks.
     */
    public ActivityFormatConversionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout layoutEmpty, RecyclerView recyclerView, ContentBinding toolbarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutEmpty = layoutEmpty;
        this.recyclerView = recyclerView;
        this.toolbarLayout = toolbarLayout;
        // Marks the included toolbar binding as contained in this one, so the toolbar's rebind
        // requests are routed through this parent instead of being scheduled on their own.
        setContainedBinding(this.toolbarLayout);
    }

    public abstract void setExportActions(ExportActions exportActions);

    public abstract void setExportState(ExportState exportState);

    public abstract void setAudioBaseView(AudioBaseView audioBaseView);

    public abstract void setViewModel(BaseViewModel viewModel);
}
