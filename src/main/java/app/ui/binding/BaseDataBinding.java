/*
 * Abstract data-binding base that holds an included toolbar binding, four label views, a
 * BaseViewModel and a PlayerView. Concrete subclasses assign the model and presenter through the
 * two abstract setters. The constructor passes the component, root and field index to
 * ViewDataBinding before it stores the views, so the parent is set up before any field here is
 * used.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.ui.feature.common.model.BaseViewModel;
import app.player.PlayerView;

public abstract class BaseDataBinding extends ViewDataBinding {

    /**
     * May be null; the constructor checks for null before it sets this object as the included
     * binding's containing binding.
     */
    public final ContentBinding toolbarBinding;
    public final TextView tvLabel4;
    public final TextView tvLabel1;
    public final TextView tvLabel2;
    public final TextView tvLabel3;

    public BaseViewModel viewModel;
    public PlayerView presenter;

    public BaseDataBinding(
        Object bindingComponent, View root, int fieldIndex
        , ContentBinding toolbarBinding, Guideline gl1, Guideline gl2, Guideline gl3, Guideline gl4, TextView tvLabel1, TextView tvLabel2, TextView tvLabel3, TextView tvLabel4, TextView tvLabel5) {
        // The Guideline arguments and tvLabel5 are accepted but not stored by this constructor.
        super(bindingComponent, root, fieldIndex);
        this.toolbarBinding = toolbarBinding;
        // link the included toolbar binding to this containing binding
        if (this.toolbarBinding != null) {
            this.toolbarBinding.mContainingBinding = this;
        }
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.tvLabel3 = tvLabel3;
        this.tvLabel4 = tvLabel4;
    }

    public abstract void setPresenter(PlayerView presenter);

    public abstract void setViewModel(BaseViewModel viewModel);
}
