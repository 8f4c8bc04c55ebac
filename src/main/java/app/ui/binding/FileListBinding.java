/*
 * Connects a file-list screen's views to a FileToolbarListener through click handlers. mapBindings
 * fills a 21-slot view array, using sViewsWithIds for views that carry ids. The private
 * constructor hands those slots to the base fields, and executeBindings wraps the listener in one
 * cached OnClickListener per action and attaches eight of them. The only shared state is the
 * dirty-bit word mDirtyFlags: invalidateAll sets 0x2, setViewModel adds 0x1, and a rebind acts
 * when either bit is set. Set the listener with setViewModel rather than by writing mViewModel,
 * since writing the field alone marks nothing dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.me.model.FileToolbarListener;

import app.log.CommonUtils;
import com.xunda.pdf.tool.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class FileListBinding extends FileListBindingBase  {
  public static final IncludedLayouts sIncludes;
  /**
   * Maps each view id to its slot in the mapBindings array; slots 9 to 20 come from ids, while
   * slots 0 to 8 have no entry here and are found by their binding tags.
   */
  public static final SparseIntArray sViewsWithIds;
  /**
   * Slot 3, the clickable area wired to selectFile; it is kept in this class because the base
   * constructor takes no parameter for it.
   */
  public final LinearLayout selectFileLayout;
  // listeners
  public BackFileListener backListener;
  /**
   * Like backListener above, each of these is created on the first bind with a non-null view model
   * and then reused, with setValue swapping in the current model.
   */
  public CancelListener cancelListener;
  public DeleteAllListener deleteListener;
  public ManageFileListener manageListener;
  public SelectAllListener selectAllListener;
  public SelectFileListener selectFileListener;
  public ShareListener shareListener;
  public SortFileListener sortListener;

  /**
   * Bit 0x1 means the view model changed and 0x2 means invalidate everything; the initial -1 is
   * overwritten with 0x2 by invalidateAll in the constructor.
   */
  public long mDirtyFlags = -1L;
  static {
    // Null because the layout has no included sub-layouts.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cancel_or_select, 9);
    sViewsWithIds.put(R.id.ll_1, 10);
    sViewsWithIds.put(R.id.et_search_content_n, 11);
    sViewsWithIds.put(R.id.tv_search_n, 12);
    sViewsWithIds.put(R.id.rl_shaixuan, 13);
    sViewsWithIds.put(R.id.tv_all_file, 14);
    sViewsWithIds.put(R.id.iv_arrow_status, 15);
    sViewsWithIds.put(R.id.SwipeRefreshLayout, 16);
    sViewsWithIds.put(R.id.file_smrecyclerview, 17);
    sViewsWithIds.put(R.id.rl_action_file_view, 18);
    sViewsWithIds.put(R.id.rl_file_empt, 19);
    sViewsWithIds.put(R.id.tx_file_empt, 20);
  }
 public FileListBinding(DataBindingComponent bindingComponent, View root) {
     // 21 is the slot count, one more than the highest slot, 20; adding a view means raising it
     // and adding a table entry.
     this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private FileListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
     // Arguments are matched by position to the base constructor's parameters, not by slot name:
     // slot 0 lands in llSelectFile and slot 10 in llRoot, so reordering either list moves views
     // between fields.
     super(bindingComponent, root, 0,
        (SwipeRefreshLayout) bindings[16],
        (RelativeLayout) bindings[9],
        (EditText) bindings[11],
        (SwipeRecyclerView) bindings[17],
        (ImageView) bindings[4],
        (ImageView) bindings[15],
        (TextView) bindings[7],
        (TextView) bindings[6],
        (ImageView) bindings[5],
        (LinearLayout) bindings[10],
        (LinearLayout) bindings[0],
        (LinearLayout) bindings[18],
        (RelativeLayout) bindings[19],
        (RelativeLayout) bindings[13],
        (TextView) bindings[14],
        (TextView) bindings[8],
        (TextView) bindings[12],
        (TextView) bindings[2],
        (TextView) bindings[1],
        (TextView) bindings[20]
        );
    // Views located by binding tag have the tag cleared once found, so setTag is left free for
    // other uses.
    this.ivDelete.setTag(null);
    this.tvDelete.setTag(null);
    this.tvShare.setTag(null);
    this.tvSort.setTag(null);
    this.llSelectFile.setTag(null);
    this.selectFileLayout = (LinearLayout) bindings[3];
    this.selectFileLayout.setTag(null);
    this.tvCancel.setTag(null);
    this.tvSelectAll.setTag(null);
    this.tvSelectFile.setTag(null);
    // Stores this binding on the root view so it can be looked up from the view later.
    setRootTag(root);
    // Marks everything dirty so the first rebind attaches the listeners, including null ones while
    // no view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, which drops any 0x1 bit; 0x2 alone still passes the 0x3 mask in
        // executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until a rebind clears the flags, and true again after each
        // setViewModel.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Accepts no variable id, so the listener can only arrive through setViewModel.
    return false;
  }


  @Override
  public void setViewModel(FileToolbarListener viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    // Schedules executeBindings. For example, flags of 0x0 become 0x1 here, and 0x1 & 0x3 is
    // non-zero, so that pass rewires all eight views.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked; the base was built with a local field count of 0.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copy and clear under the lock so that a setViewModel arriving mid-pass sets a fresh bit and
    // triggers another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Read once so the whole pass uses a single model even if setViewModel runs concurrently.
    FileToolbarListener viewModel = mViewModel;
    BackFileListener viewModelBackFileViewAndroi = null;
    CancelListener viewModelCancelViewAndroidVie = null;
    SelectFileListener viewModelSelectFileViewAn = null;
    SortFileListener viewModelSortFileViewAndroi = null;
    ShareListener viewModelShareViewAndroidViewV = null;
    DeleteAllListener viewModelDeleteAllViewAndr = null;
    ManageFileListener viewModelManageFileViewAn = null;
    SelectAllListener viewModelSelectAllViewAndr = null;

    // With a null view model all eight locals stay null, so the second block passes null for every
    // view.
    if ((dirtyFlags & 0x3L) != 0) {
        if(viewModel != null) {
            // read viewModel::backFile
            viewModelBackFileViewAndroi = ((backListener == null) ? (backListener = new BackFileListener()) : backListener).setValue(viewModel);
            // read viewModel::cancel
            viewModelCancelViewAndroidVie = ((cancelListener == null) ? (cancelListener = new CancelListener()) : cancelListener).setValue(viewModel);
            // read viewModel::selectFile
            viewModelSelectFileViewAn = ((selectFileListener == null) ? (selectFileListener = new SelectFileListener()) : selectFileListener).setValue(viewModel);
            // read viewModel::sortFile
            viewModelSortFileViewAndroi = ((sortListener == null) ? (sortListener = new SortFileListener()) : sortListener).setValue(viewModel);
            // read viewModel::share
            viewModelShareViewAndroidViewV = ((shareListener == null) ? (shareListener = new ShareListener()) : shareListener).setValue(viewModel);
            // read viewModel::deleteAll
            viewModelDeleteAllViewAndr = ((deleteListener == null) ? (deleteListener = new DeleteAllListener()) : deleteListener).setValue(viewModel);
            // read viewModel::manageFile
            viewModelManageFileViewAn = ((manageListener == null) ? (manageListener = new ManageFileListener()) : manageListener).setValue(viewModel);
            // read viewModel::selectAll
            viewModelSelectAllViewAndr = ((selectAllListener == null) ? (selectAllListener = new SelectAllListener()) : selectAllListener).setValue(viewModel);
        }
    }
    // tvSelectFile receives the cancel handler and tvCancel the backFile one, so these view names
    // do not match the actions they trigger.
    if ((dirtyFlags & 0x3L) != 0) {
            CommonUtils.setClickListener(this.ivDelete, viewModelManageFileViewAn);
            CommonUtils.setClickListener(this.tvDelete, viewModelDeleteAllViewAndr);
            CommonUtils.setClickListener(this.tvShare, viewModelShareViewAndroidViewV);
            CommonUtils.setClickListener(this.tvSort, viewModelSortFileViewAndroi);
            CommonUtils.setClickListener(this.selectFileLayout, viewModelSelectFileViewAn);
            CommonUtils.setClickListener(this.tvCancel, viewModelBackFileViewAndroi);
            CommonUtils.setClickListener(this.tvSelectAll, viewModelSelectAllViewAndr);
            CommonUtils.setClickListener(this.tvSelectFile, viewModelCancelViewAndroidVie);
    }
  }
  /**
   * Forwards a click to FileToolbarListener.backFile; the seven classes below have the same shape,
   * each forwarding to one other method of the listener.
   */
  public static class BackFileListener implements android.view.View.OnClickListener{
    public FileToolbarListener value;
    @Override
    public void onClick(View arg0) {
      value.backFile(arg0);
    }

        /**
         * Returns null when given null, so the caller gets null rather than a handler holding a
         * null model; otherwise it returns this same cached instance.
         */
        public BackFileListener setValue(FileToolbarListener value) {
            this.value = value;
            return value == null ? null : this;
        }
  }
  public static class CancelListener implements android.view.View.OnClickListener{
    public FileToolbarListener value;
    @Override
    public void onClick(View arg0) {
      value.cancel(arg0);
    }

        public CancelListener setValue(FileToolbarListener value) {
            this.value = value;
            return value == null ? null : this;
        }
  }
  public static class DeleteAllListener implements android.view.View.OnClickListener{
    public FileToolbarListener value;
    @Override
    public void onClick(View arg0) {
      value.deleteAll(arg0);
    }

        public DeleteAllListener setValue(FileToolbarListener value) {
            this.value = value;
            return value == null ? null : this;
        }
  }
  public static class ManageFileListener implements android.view.View.OnClickListener{
    public FileToolbarListener value;
    @Override
    public void onClick(View arg0) {
      value.manageFile(arg0);
    }

        public ManageFileListener setValue(FileToolbarListener value) {
            this.value = value;
            return value == null ? null : this;
        }
  }
  public static class SelectAllListener implements android.view.View.OnClickListener{
    public FileToolbarListener value;
    @Override
    public void onClick(View arg0) {
      value.selectAll(arg0);
    }

        public SelectAllListener setValue(FileToolbarListener value) {
            this.value = value;
            return value == null ? null : this;
        }
  }
  public static class SelectFileListener implements android.view.View.OnClickListener{
    public FileToolbarListener value;
    @Override
    public void onClick(View arg0) {
      value.selectFile(arg0);
    }

        public SelectFileListener setValue(FileToolbarListener value) {
            this.value = value;
            return value == null ? null : this;
        }
  }
  public static class ShareListener implements android.view.View.OnClickListener{
    public FileToolbarListener value;
    @Override
    public void onClick(View arg0) {
      value.share(arg0);
    }

        public ShareListener setValue(FileToolbarListener value) {
            this.value = value;
            return value == null ? null : this;
        }
  }
  public static class SortFileListener implements android.view.View.OnClickListener{
    public FileToolbarListener value;
    @Override
    public void onClick(View arg0) {
      value.sortFile(arg0);
    }

        public SortFileListener setValue(FileToolbarListener value) {
            this.value = value;
            return value == null ? null : this;
        }
  }
}
