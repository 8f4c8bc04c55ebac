/*
 * Base binding for the hint dialog that holds the two buttons and the bindable ClickHandler. The
 * constructor accepts the title and hint text views but does not store them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dialog.ClickHandler;

public abstract class HintDialogBindingBase extends DialogSimpleHintBinding {
  @NonNull
  public final Button canel;

  @NonNull
  public final Button confirm;

  /**
   * Written by the subclass's setClickHandler and read in executeBindings to wire both buttons.
   */
  @Bindable
  public ClickHandler hintData;

  public HintDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button canel, Button confirm, TextView title, TextView hint2,
      TextView hint3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.canel = canel;
    this.confirm = confirm;
  }
}
