/*
 * Hosts an included toolbar layout and forwards page and file info into its binding. The include
 * table puts layout_activity_tool_bar at slot 1 under the root at slot 0, and the constructor
 * casts that slot to the ContentBinding the base stores. Each pass pushes fileInfo and pageInfo
 * into the toolbar when their bits or the invalidate-all bit 0x10 are set, then runs the toolbar's
 * bindings at once. invalidateAll and hasPendingBindings also cover the toolbar.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.base.PayBaseView;
import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;

import com.xunda.pdf.tool.R;

public class ToolBarActivityBinding extends ToolBarHostBinding  {
  public static final IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Two slots in all; include group 0 holds one included layout, bound into slot 1.
    sIncludes = new IncludedLayouts(2);
    sIncludes.setIncludes(0, 
      new String[]{"layout_activity_tool_bar"},
      new int[]{1},
      new int[]{R.layout.layout_activity_tool_bar});
    sViewsWithIds = null;
  }
  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1L;
 public ToolBarActivityBinding(DataBindingComponent bindingComponent, View root) {
     this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ToolBarActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
     // A local field count of 1 reserves field 0 for the included toolbar, which onFieldChange
     // handles.
     super(bindingComponent, root, 1,
        (ContentBinding) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    // Invalidates the included binding too, so it rebinds as a whole in the same pass.
    toolBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the toolbar counts as pending here even when this binding's own flags are
    // clear.
    if (toolBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = false;
      // No variable ids are accepted; pageInfo and fileInfo are set as public fields.
      return variableSet;
  }


  @Override
  public void setViewModel(PayBaseView viewModel) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onToolBarChanged((ContentBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 on the toolbar sets bit 0x1 and reports the change; other ids are ignored.
   */
  public final boolean onToolBarChanged(ContentBinding toolBar, int fieldId) {
    switch (fieldId) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    AudioBaseView fileInfo = this.fileInfo;
    BaseViewModel pageInfo = this.pageInfo;
        // 0x10 is the invalidate-all bit, so both masks pass after invalidateAll()
        if ((dirtyFlags & 0x12L) != 0) {
            this.toolBar.setFileInfo(fileInfo);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.toolBar.setPageInfo(pageInfo);
        }
        // Runs the toolbar's bindings on every pass, whatever the flags, so values set above reach
        // its views immediately.
        ViewDataBinding.executeBindingsOn(this.toolBar);
  }
}
