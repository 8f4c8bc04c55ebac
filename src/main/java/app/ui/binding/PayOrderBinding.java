/*
 * Wires the pay-order layout's views to a PayOptionsView through click handlers. mapBindings fills
 * an 11-slot view array, and the private constructor hands slots to the base fields and keeps
 * three in this class. executeBindings wraps the view model in one cached OnClickListener per
 * action and attaches seven of them. mDirtyFlags decides whether a pass rebinds, and in this class
 * only invalidateAll sets a bit. After assigning the public viewModel field, a caller therefore
 * needs invalidateAll for the handlers to change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.pay.view.PayOptionsView;

import app.log.CommonUtils;
import com.xunda.pdf.tool.R;

public class PayOrderBinding extends PayOrderBindingBase  {
  public static final IncludedLayouts sIncludes;
  /**
   * Slots 8 to 10 come from these ids; slots 0 to 7 have no entry and are found by binding tag.
   */
  public static final SparseIntArray sViewsWithIds;
  // listeners
  public SelectYearOrderListener selectYearOrderListener;
  /**
   * Each listener field is made on the first bind with a non-null view model and then reused, with
   * setValue swapping in the current model.
   */
  public ToPayOrderListener toPayOrderListener;
  public SelectZsOrderListener selectZsOrderListener;
  public SelectWxPayListener selectWxPayListener;
  public SelectAliPayListener selectAliPayListener;
  public BackgroundClickListener backgroundClickListener;
  public ExitListener exitListener;

  /**
   * 0x2 marks invalidate-all; the initial -1 is replaced with 0x2 in the constructor.
   */
  public long mDirtyFlags = -1L;
  /**
   * Slots 0 to 2 are kept in this class rather than the base; ivExitIcon and backgroundLayout get
   * click handlers.
   */
  public final LinearLayout llRoot;
  public final ImageView ivExitIcon;
  public final LinearLayout backgroundLayout;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_top, 8);
    sViewsWithIds.put(R.id.ll_pay_view, 9);
    sViewsWithIds.put(R.id.tv_zs_prace, 10);
  }
 public PayOrderBinding(DataBindingComponent bindingComponent, View root) {
     // 11 is one more than the highest slot, 10.
     this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private PayOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
     // Arguments are matched by position to the base constructor's parameters: slots 3 and 4
     // become the two order rows, and slots 6 and 5 become icAlipayStatus and icWxpayStatus.
     super(bindingComponent, root, 0,
        (Button) bindings[7],
        (ImageView) bindings[6],
        (ImageView) bindings[5],
        (LinearLayout) bindings[9],
        (RelativeLayout) bindings[8],
        (RelativeLayout) bindings[3],
        (RelativeLayout) bindings[4],
        (TextView) bindings[10]
        );
    // Views found by binding tag have the tag cleared once located.
    this.btToPayOrder.setTag(null);
    this.icAlipayStatus.setTag(null);
    this.icWxpayStatus.setTag(null);
    this.llRoot = (LinearLayout) bindings[0];
    this.llRoot.setTag(null);
    this.ivExitIcon = (ImageView) bindings[1];
    this.ivExitIcon.setTag(null);
    this.backgroundLayout = (LinearLayout) bindings[2];
    this.backgroundLayout.setTag(null);
    this.rlOrderInfoOne.setTag(null);
    this.rlOrderInfoTwo.setTag(null);
    // Records this binding on the root view for later lookup.
    setRootTag(root);
    // Marks everything dirty so the first pass runs even with no view model, attaching null
    // handlers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x2, which passes the 0x3 mask in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true until a pass clears the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // No variable ids are accepted; the view model is only reachable through the public viewModel
    // field.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is tracked; the local field count given to the base is 0.
    return false;
  }



  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copy and clear under the lock so that a bit set mid-pass survives for the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Read once, so a concurrent assignment to viewModel takes effect at the next pass instead of
    // splitting this one.
    PayOptionsView viewModel = this.viewModel;
    SelectYearOrderListener viewModelSelectYearOrd = null;
    ToPayOrderListener viewModelToPayOrderViewAnd = null;
    SelectZsOrderListener viewModelSelectZsOrderViewAndr = null;
    SelectWxPayListener viewModelSelectWxPayViewAndroid = null;
    SelectAliPayListener viewModelSelectAliPayViewAndri = null;
    BackgroundClickListener viewModelBgClickViewAndroidViewView = null;
    ExitListener viewModelOutActViewAndroidViewVi = null;

    // With a null view model all seven locals stay null, and the block below passes null for every
    // view.
    if ((dirtyFlags & 0x3L) != 0) {
        if(viewModel != null) {
            // read viewModel::selectYearOrder
            viewModelSelectYearOrd = ((selectYearOrderListener == null) ? (selectYearOrderListener = new SelectYearOrderListener()) : selectYearOrderListener).setValue(viewModel);
            // read viewModel::toPayOrder
            viewModelToPayOrderViewAnd = ((toPayOrderListener == null) ? (toPayOrderListener = new ToPayOrderListener()) : toPayOrderListener).setValue(viewModel);
            // read viewModel::selectZsOrder
            viewModelSelectZsOrderViewAndr = ((selectZsOrderListener == null) ? (selectZsOrderListener = new SelectZsOrderListener()) : selectZsOrderListener).setValue(viewModel);
            // read viewModel::selectWxPay
            viewModelSelectWxPayViewAndroid = ((selectWxPayListener == null) ? (selectWxPayListener = new SelectWxPayListener()) : selectWxPayListener).setValue(viewModel);
            // read viewModel::selectAliPay
            viewModelSelectAliPayViewAndri = ((selectAliPayListener == null) ? (selectAliPayListener = new SelectAliPayListener()) : selectAliPayListener).setValue(viewModel);
            // read viewModel::bgClick
            viewModelBgClickViewAndroidViewView = ((backgroundClickListener == null) ? (backgroundClickListener = new BackgroundClickListener()) : backgroundClickListener).setValue(viewModel);
            // read viewModel::outAct
            viewModelOutActViewAndroidViewVi = ((exitListener == null) ? (exitListener = new ExitListener()) : exitListener).setValue(viewModel);
        }
    }
    // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so all seven views are
    // rewired.
    if ((dirtyFlags & 0x3L) != 0) {
            CommonUtils.setClickListener(this.btToPayOrder, viewModelToPayOrderViewAnd);
            CommonUtils.setClickListener(this.icAlipayStatus, viewModelSelectAliPayViewAndri);
            CommonUtils.setClickListener(this.icWxpayStatus, viewModelSelectWxPayViewAndroid);
            CommonUtils.setClickListener(this.ivExitIcon, viewModelOutActViewAndroidViewVi);
            CommonUtils.setClickListener(this.backgroundLayout, viewModelBgClickViewAndroidViewView);
            CommonUtils.setClickListener(this.rlOrderInfoOne, viewModelSelectYearOrd);
            CommonUtils.setClickListener(this.rlOrderInfoTwo, viewModelSelectZsOrderViewAndr);
    }
  }
  /**
   * Sends a click on backgroundLayout to PayOptionsView.bgClick; the six classes below follow the
   * same pattern, each calling one other method of the view model.
   */
  public static class BackgroundClickListener implements android.view.View.OnClickListener{
    public PayOptionsView value;
    @Override
    public void onClick(View arg0) {
      value.bgClick(arg0);
    }

        /**
         * Returns null for a null model, so the caller hands setClickListener null rather than a
         * handler holding no model; otherwise it returns this cached instance.
         */
        public BackgroundClickListener setValue(PayOptionsView value) {
            this.value = value;
            return value == null ? null : this;
        }
  }
  /**
   * Used on ivExitIcon, where it calls outAct.
   */
  public static class ExitListener implements android.view.View.OnClickListener{
    public PayOptionsView value;
    @Override
    public void onClick(View arg0) {
      value.outAct(arg0);
    }

        public ExitListener setValue(PayOptionsView value) {
            this.value = value;
            return value == null ? null : this;
        }
  }
  public static class SelectAliPayListener implements android.view.View.OnClickListener{
    public PayOptionsView value;
    @Override
    public void onClick(View arg0) {
      value.selectAliPay(arg0);
    }

        public SelectAliPayListener setValue(PayOptionsView value) {
            this.value = value;
            return value == null ? null : this;
        }
  }
  public static class SelectWxPayListener implements android.view.View.OnClickListener{
    public PayOptionsView value;
    @Override
    public void onClick(View arg0) {
      value.selectWxPay(arg0);
    }

        public SelectWxPayListener setValue(PayOptionsView value) {
            this.value = value;
            return value == null ? null : this;
        }
  }
  public static class SelectYearOrderListener implements android.view.View.OnClickListener{
    public PayOptionsView value;
    @Override
    public void onClick(View arg0) {
      value.selectYearOrder(arg0);
    }

        public SelectYearOrderListener setValue(PayOptionsView value) {
            this.value = value;
            return value == null ? null : this;
        }
  }
  public static class SelectZsOrderListener implements android.view.View.OnClickListener{
    public PayOptionsView value;
    @Override
    public void onClick(View arg0) {
      value.selectZsOrder(arg0);
    }

        public SelectZsOrderListener setValue(PayOptionsView value) {
            this.value = value;
            return value == null ? null : this;
        }
  }
  /**
   * Used on btToPayOrder.
   */
  public static class ToPayOrderListener implements android.view.View.OnClickListener{
    public PayOptionsView value;
    @Override
    public void onClick(View arg0) {
      value.toPayOrder(arg0);
    }

        public ToPayOrderListener setValue(PayOptionsView value) {
            this.value = value;
            return value == null ? null : this;
        }
  }
}
