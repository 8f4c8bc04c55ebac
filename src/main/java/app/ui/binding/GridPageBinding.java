/*
 * Declares the views and variables of a grid screen with an included title bar, an add-file view
 * and an export-file view. The constructor stores the view handles and links the included
 * ContentBinding back to this binding through mContainingBinding. GridPageBindingImpl forwards
 * itemBean and pageBean to the child bar. The addFile and exportFile methods of gridBean receive
 * the two views' clicks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;
import app.file.action.FileAddListener;

public abstract  class GridPageBinding extends ViewDataBinding {

    public final TextView addFileView;
    public final GridView gridview;
    public final TextView exportFileView;
    public AudioBaseView itemBean;
    public BaseViewModel pageBean;
    public FileAddListener gridBean;
    public final ContentBinding includedBinding;
    public GridPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView addFileView, ContentBinding contentBinding, GridView gridview
        , TextView exportFileView, LinearLayout llActionAddImport
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addFileView = addFileView;
        this.includedBinding = contentBinding;
        if (this.includedBinding != null) {
            this.includedBinding.mContainingBinding = this;
        }
        this.gridview = gridview;
        this.exportFileView = exportFileView;
    }
    /**
     * Stores itemBean, which GridPageBindingImpl later hands to the included bar's setItem.
     */
    public abstract void setToolbarHandler(AudioBaseView itemBean);

    public abstract void setBean(BaseViewModel pageBean);

    public abstract void setGridBean(FileAddListener gridBean);

}
