/*
 * Holds the views of a screen with four radio buttons and three seek bars, plus two bindable
 * objects, for a subclass to fill in. The subclass's executeBindings reads viewModel and state to
 * wire clicks and set checked and progress values. The constructor only stores the view references
 * it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import app.ui.listener.ConfirmListener;
import app.ui.listener.EmptyHolder;

public abstract class AbstractRadioSeekBinding extends ViewDataBinding {

    public ConfirmListener viewModel;

    public EmptyHolder state;

    public final RadioButton rb1;

    public final RadioButton rb2;

    public final RadioButton rb3;

    public final RadioButton rb4;

    public final SeekBar sb1;

    public final SeekBar sb2;

    public final SeekBar sb3;

    public AbstractRadioSeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4,
                                       SeekBar sb1, SeekBar sb2, SeekBar sb3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.rb3 = rb3;
        this.rb4 = rb4;
        this.sb1 = sb1;
        this.sb2 = sb2;
        this.sb3 = sb3;
    }

    /**
     * Does nothing here; a subclass can override it.
     */
    public void updateViews() {
    }
}
