/*
 * Abstract binding for one tool entry that keeps its icon, name, description and tag views, plus
 * two variables set through abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.me.model.MeActions;
import app.me.model.MeViewModel;

public abstract class ToolItemBinding extends ViewDataBinding {
    public MeActions convertViewModel;
    public MeViewModel convertMenuModel;
    public final ImageView ivToolIcon;
    public final TextView tvToolDesc;
    public final TextView tvToolName;
    public final TextView tvToolTag;

    public ToolItemBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout layoutToolInfo, Guideline guideline,
                              ImageView ivToolIcon, TextView tvToolName, TextView tvToolDesc, TextView tvToolTag) {
        super(bindingComponent, root, localFieldCount);
        this.ivToolIcon = ivToolIcon;
        this.tvToolName = tvToolName;
        this.tvToolDesc = tvToolDesc;
        this.tvToolTag = tvToolTag;
    }
    /**
     * Concrete bindings implement both setters; this base declares the fields but never writes
     * them.
     */
    public abstract void setConvertViewModel(MeActions convertViewModel);
    public abstract void setConvertMenuModel(MeViewModel convertMenuModel);

    /**
     * Returns whatever was last stored in convertMenuModel, which is null until something assigns
     * it.
     */
    public MeViewModel getConvertMenuModel() {
        return convertMenuModel;
    }

}
