package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dialog.ClickHandler;
import app.dialog.DefaultClickHandler;

/**
 * Base of the binding for dialog_simple_sigle_hint: the click handler takes the buttons, the view
 * model gives the hint and button texts.
 */
public abstract class DialogSimpleSingleHintBinding extends ViewDataBinding {

    public ClickHandler clickHandler;
    public DefaultClickHandler viewModel;

    public DialogSimpleSingleHintBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setClickHandler(ClickHandler clickHandler);

    public abstract void setViewModel(DefaultClickHandler viewModel);
}
