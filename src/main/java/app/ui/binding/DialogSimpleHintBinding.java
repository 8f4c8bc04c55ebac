package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dialog.ClickHandler;
import app.dialog.DefaultClickHandler;

/**
 * Base of the hint dialog bindings (dialog_simple_hint, dialog_pay_confrim): the click handler takes
 * the two buttons, the texts come from a DefaultClickHandler, which the dialogs read back as
 * content or viewModel.
 */
public abstract class DialogSimpleHintBinding extends ViewDataBinding {

    public ClickHandler handler;
    public DefaultClickHandler viewModel;
    public DefaultClickHandler content;

    public DialogSimpleHintBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setClickHandler(ClickHandler handler);

    public abstract void setHandler(DefaultClickHandler content);

    public void setViewModel(ClickHandler handler) {
        setClickHandler(handler);
    }

    public void setClickHandler(DefaultClickHandler content) {
        setHandler(content);
    }
}
