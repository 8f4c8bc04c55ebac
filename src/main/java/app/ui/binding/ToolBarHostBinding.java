/*
 * Base for bindings that host the toolbar. It holds the page and file info the subclass forwards
 * into the included ContentBinding, and registers that binding as contained in this one.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.base.PayBaseView;
import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;

public abstract class ToolBarHostBinding extends ViewDataBinding {
  public BaseViewModel pageInfo;

  public AudioBaseView fileInfo;

 public final ContentBinding toolBar;

  public ToolBarHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    setContainedBinding(this.toolBar);
  }

  public abstract void setViewModel(PayBaseView viewModel);

}
