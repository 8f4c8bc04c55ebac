/*
 * Data binding for a file-action sheet with share, action, extra and cancel rows. The constructor
 * maps five views by their binding tags, since it has no id table or includes, and then forces a
 * first bind. Setting the view model marks the binding dirty. executeBindings then points all four
 * rows at that same FileMoreClickListener through listener objects that are created once and
 * reused. Clicks call share, onDeleteClick, onMoveClick and canel respectively.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.log.CommonUtils;

import app.file.more.FileMoreClickListener;

public class ShareDialogBinding extends ViewModelBaseBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final LinearLayout layoutExtra;

  @NonNull
  public final TextView textCancel;

  @Nullable
  public ShareClickListener shareListener;

  @Nullable
  public ActionClickListener actionListener;

  @Nullable
  public ExtraClickListener extraListener;

  @Nullable
  public CancelClickListener cancelListener;

  public long dirtyFlags = -1L;

  public ShareDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // No local fields are declared, which matches onFieldChange handling no ids.
    super(bindingComponent, root, 0);
    // Mapping happens here, after the super call, and the final view fields are assigned from the
    // resulting array.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    // Each tag is cleared after mapping to remove the binding marker from the view.
    this.rootLayout.setTag(null);
    this.layoutShare = (LinearLayout) bindings[1];
    this.layoutShare.setTag(null);
    this.layoutAction = (LinearLayout) bindings[2];
    this.layoutAction.setTag(null);
    this.layoutExtra = (LinearLayout) bindings[3];
    this.layoutExtra.setTag(null);
    this.textCancel = (TextView) bindings[4];
    this.textCancel.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
      // 0x2 lies inside the 0x3 mask, so a full invalidation rewires all four rows.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }





  @Override
  public void setViewModel(@Nullable FileMoreClickListener viewModel) {
    // viewModel is declared in the base class. Bit 0x1 also falls inside the 0x3 mask tested when
    // binding.
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Observers of property id 5 are notified before the rebind is scheduled.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // The flags are copied and reset under the lock, so a change made during this pass is kept for
    // the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    FileMoreClickListener viewModel = this.viewModel;
    ShareClickListener shareDialogCallbackAndroidViewViewOnClickListener = null;
    ActionClickListener shareDialogCallbackAndroidViewViewOnClickListener1 = null;
    ExtraClickListener shareDialogCallbackAndroidViewViewOnClickListener2 = null;
    CancelClickListener shareDialogCallbackAndroidViewViewOnClickListener3 = null;
    ExtraClickListener viewModelXOnClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // With a null view model all four locals stay null, and null is what each row is given.
        if (viewModel != null) {
            // read viewModel::x
            viewModelXOnClickAndroidViewViewOnClickListener = (extraListener == null) ? (extraListener = new ExtraClickListener()) : extraListener;
            viewModelXOnClickAndroidViewViewOnClickListener.value = viewModel;
            // read viewModel::n
            shareDialogCallbackAndroidViewViewOnClickListener1 = (actionListener == null) ? (actionListener = new ActionClickListener()) : actionListener;
            shareDialogCallbackAndroidViewViewOnClickListener1.value = viewModel;
            // read viewModel::canel
            shareDialogCallbackAndroidViewViewOnClickListener3 = (cancelListener == null) ? (cancelListener = new CancelClickListener()) : cancelListener;
            shareDialogCallbackAndroidViewViewOnClickListener3.value = viewModel;
            // read viewModel::share
            shareDialogCallbackAndroidViewViewOnClickListener = (shareListener == null) ? (shareListener = new ShareClickListener()) : shareListener;
            shareDialogCallbackAndroidViewViewOnClickListener.value = viewModel;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      CommonUtils.setClickListener(this.layoutShare, shareDialogCallbackAndroidViewViewOnClickListener);
      CommonUtils.setClickListener(this.layoutAction, shareDialogCallbackAndroidViewViewOnClickListener1);
      CommonUtils.setClickListener(this.layoutExtra, viewModelXOnClickAndroidViewViewOnClickListener);
      CommonUtils.setClickListener(this.textCancel, shareDialogCallbackAndroidViewViewOnClickListener3);
    }
  }
  // Listener Stub Implementations
  public static class ShareClickListener implements View.OnClickListener{
    public FileMoreClickListener value;
    @Override
    public void onClick(android.view.View arg0) {
      // value is set before the listener is attached, so it is the view model from the most recent
      // bind.
      this.value.share(arg0);
    }
  }
  public static class ActionClickListener implements View.OnClickListener{
    public FileMoreClickListener value;
    @Override
    public void onClick(android.view.View arg0) {
      // The action row's click is handled by onDeleteClick.
      this.value.onDeleteClick(arg0);
    }
  }
  public static class ExtraClickListener implements View.OnClickListener{
    public FileMoreClickListener value;
    @Override
    public void onClick(android.view.View arg0) {
      // The extra row's click is handled by onMoveClick.
      this.value.onMoveClick(arg0);
    }
  }
  public static class CancelClickListener implements View.OnClickListener{
    public FileMoreClickListener value;
    @Override
    public void onClick(android.view.View arg0) {
      // The cancel text's click is handled by canel.
      this.value.canel(arg0);
    }
  } 

}
