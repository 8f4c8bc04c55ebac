package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.base.PayBaseView;
import app.doc.core.feature.recog.viewmodel.AudioBaseView;
import app.doc.core.feature.recog.viewmodel.BaseViewModel;

/**
 * Base for layouts that include the title bar; fileInfo and pageInfo are passed on to toolBar.
 */
public abstract class ToolBarHostBinding extends ViewDataBinding {
  public BaseViewModel pageInfo;

  public AudioBaseView fileInfo;

 public final TitleBarBinding toolBar;

  public ToolBarHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    // Registers the title bar as a child so its rebind requests are routed through this binding.
    setContainedBinding(this.toolBar);
  }

  public abstract void setViewModel(PayBaseView viewModel);

}
