/*
 * Data binding for a two-button hint dialog. The constructor maps the inflated views into an array
 * and passes the buttons and text views to the base class. executeBindings then wires the cancel
 * and confirm buttons to the current ClickHandler through two reusable listener objects.
 * dirtyFlags records which inputs changed since the last bind; setting a click handler or
 * invalidating forces both buttons to be rewired.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.log.CommonUtils;
import com.xunda.pdf.tool.R;

import app.dialog.ClickHandler;
import app.dialog.DefaultClickHandler;

public class HintDialogBinding extends HintDialogBindingBase  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The ids listed here fill slots 3 to 5 of the bindings array. Slots 0 to 2 are not listed, so
    // they are found through the layout's binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(com.xunda.pdf.tool.R.id.tv_hint_content, 4);
    sViewsWithIds.put(com.xunda.pdf.tool.R.id.tv_hint_content_2, 5);
  }
  public HintConfirmListener confirmListener;
  public HintCancelListener cancelListener;
  // views
  @NonNull
  public final LinearLayout rootLayout;
  // variables
    public long dirtyFlags = -1L;

  public HintDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots are mapped: the root layout, two buttons and three text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private HintDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[1],
              (Button) bindings[2],
             (TextView) bindings[3],
              (TextView) bindings[4],
             (TextView) bindings[5]);
    // Clearing the tags removes the data-binding markers from the views once they have been
    // mapped.
    this.canel.setTag(null);
    this.confirm.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Storing this binding under the root's dataBinding tag lets the library find it again from
    // the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Marks everything dirty so the first executeBindings attaches the click listeners.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 lies inside the 0x6 mask tested in executeBindings, so a full invalidation rewires
      // both buttons, just as a handler change (0x2) does.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public void setClickHandler(ClickHandler hintData) {
    this.hintData = hintData;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setHandler(DefaultClickHandler content) {
    // This stores the handler in two fields but sets no dirty bit and requests no rebind, so on
    // its own it does not refresh the views.
    this.viewModel = content;
    this.content = content;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and reset under the lock, so any change made while binding runs is kept
    // for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ClickHandler hintData = this.hintData;
    HintConfirmListener hintDataKAndroidViewViewOnClickListener = null;
    HintCancelListener hintDataIAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x6L) != 0) {

        // With a null handler both listener locals stay null, and null is what gets passed for
        // both buttons.
        if (hintData != null) {
            // read hintData::k
            hintDataKAndroidViewViewOnClickListener = (confirmListener == null) ? (confirmListener = new HintConfirmListener()) : confirmListener;
            hintDataKAndroidViewViewOnClickListener.value = hintData;
            // read hintData::i
            hintDataIAndroidViewViewOnClickListener = (cancelListener == null) ? (cancelListener = new HintCancelListener()) : cancelListener;
            hintDataIAndroidViewViewOnClickListener.value = hintData;
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      CommonUtils.setClickListener(this.canel, hintDataIAndroidViewViewOnClickListener);
      CommonUtils.setClickListener(this.confirm, hintDataKAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class HintConfirmListener implements View.OnClickListener{
    /**
     * Set by executeBindings each time the buttons are rewired.
     */
    public ClickHandler value;
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onHintNegative(arg0);
    }
  }
  public static class HintCancelListener implements View.OnClickListener{
    public ClickHandler value;
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onHintPositive(arg0);
    }
  } 

}
