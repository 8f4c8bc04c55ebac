/*
 * Holds a grid item's icon and title views, each under two field names that refer to the same
 * view, and a MeMarker view model that subclasses receive through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.me.model.MeMarker;

public abstract class GridBindingBase extends ViewDataBinding {
  public MeMarker viewModel;

  public final ImageView icon;

  public final TextView title;

  /**
   * The names HomeFragment reads: the same icon and title as above.
   */
  public final ImageView iconView;

  public final TextView titleView;

  /**
   * Arguments are positional; icon and title each fill two fields.
   */
  public GridBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      GridLayout iconParent, GridLayout iconParentL, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.iconView = icon;
    this.titleView = title;
  }

  public abstract void setViewModel(MeMarker viewModel);
}
