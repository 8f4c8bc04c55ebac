/*
 * Declares the view handles and bound variables for a confirmation layout whose top part is an
 * included title bar. The constructor stores the button, the two text views and the included
 * ContentBinding. It also points that child's mContainingBinding back at this binding, but only
 * when the child is non-null. Subclasses supply the setters for item and bean.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.audio.cut.LoadingHolder;
import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;

public abstract  class ConfirmDialogBinding extends ViewDataBinding {

    public final Button confirmButton;
    public final TextView contentText;
    public final TextView tagsText;
    /**
     * item and bean are plain fields. The ConfirmDialogBindingImpl setters write them and then
     * mark the binding dirty, so assigning a field directly schedules no rebind.
     */
    public AudioBaseView item;
    public BaseViewModel bean;
    public final ContentBinding includedBinding;
    public ConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button confirmButton, ContentBinding contentBinding, TextView contentText
        , TextView tagsText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.includedBinding = contentBinding;
        if (this.includedBinding != null) {
            this.includedBinding.mContainingBinding = this;
        }
        this.contentText = contentText;
        this.tagsText = tagsText;
    }
    public abstract void setItem(AudioBaseView item);

    public abstract void setBean(BaseViewModel bean);

    public abstract void setPresenter(LoadingHolder presenter);

}
