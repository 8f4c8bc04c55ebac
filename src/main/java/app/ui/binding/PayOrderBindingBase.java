/*
 * Holds the pay-order button, the two payment status icons, the two order rows and the
 * PayOptionsView model. Each icon and row is stored twice, under its layout name and under an
 * alias, and both names refer to the same view. viewModel is a plain field with no setter, so the
 * subclass only reads it on its next rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.pay.view.PayOptionsView;

public abstract class PayOrderBindingBase extends ViewDataBinding {
  public PayOptionsView viewModel;

  public final Button btToPayOrder;

  public final ImageView icAlipayStatus;

  public final ImageView icWxpayStatus;

  public final RelativeLayout rlOrderInfoOne;

  public final RelativeLayout rlOrderInfoTwo;

  /**
   * The names OpenVipActivity uses for the same four views.
   */
  public final ImageView aliPayIcon;

  public final ImageView wxPayIcon;

  public final RelativeLayout yearOrderLayout;

  public final RelativeLayout zsOrderLayout;

  /**
   * Parameters are positional and must match the subclass's argument order.
   */
  public PayOrderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button btToPayOrder, ImageView icAlipayStatus, ImageView icWxpayStatus, LinearLayout llPayView,
      RelativeLayout rlTop, RelativeLayout rlOrderInfoOne, RelativeLayout rlOrderInfoTwo,
      TextView tvZsPrace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btToPayOrder = btToPayOrder;
    this.icAlipayStatus = icAlipayStatus;
    this.icWxpayStatus = icWxpayStatus;
    this.rlOrderInfoOne = rlOrderInfoOne;
    this.rlOrderInfoTwo = rlOrderInfoTwo;
    this.aliPayIcon = icAlipayStatus;
    this.wxPayIcon = icWxpayStatus;
    this.yearOrderLayout = rlOrderInfoOne;
    this.zsOrderLayout = rlOrderInfoTwo;
  }
}
