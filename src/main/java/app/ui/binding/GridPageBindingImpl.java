/*
 * Binds the grid page: two click handlers built around gridBean go to the add and export views,
 * and itemBean and pageBean are passed on to the included title bar. Each setter sets its own bit
 * in mDirtyFlags and requests a rebind. executeBindings snapshots and clears the bits, does only
 * the work whose mask matches, then flushes the child. The two listener objects are cached in
 * fields and retargeted on each flush that touches them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import d.d.a.a.BindingIdTables;
import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;
import app.file.action.FileAddListener;
import app.log.CommonUtils;
import com.xunda.pdf.tool.R;

public class GridPageBindingImpl extends GridPageBinding {

    /**
     * Six slots: 0 root RelativeLayout, 1 addFileView, 2 exportFileView, 3 included toolbar, 4
     * gridview, 5 ll_action_add_import.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    /**
     * The toolbar include is registered at binding index 3, which the constructor reads as
     * bindings[3].
     */
    public static final SparseIntArray sViewsWithIds = BindingIdTables.withIncludes(GridPageBindingImpl.sIncludes, 0,
            new String[] {"layout_activity_tool_bar"}, new int[] {3}, new int[] {R.layout.layout_activity_tool_bar});

    static {
        sViewsWithIds.put(R.id.gridview, 4);
        sViewsWithIds.put(R.id.ll_action_add_import, 5);
    }

    public final RelativeLayout mboundView0;
    /**
     * OnClickListenerImpl1 wraps addFile and OnClickListenerImpl wraps exportFile. Both fields
     * stay null until a flush sees a non-null gridBean.
     */
    public OnClickListenerImpl1 mBeanAddFileAndroidViewViewOnClickListener;
    public OnClickListenerImpl mBeanExportFileAndroidViewViewOnClickListener;
    // bit field
    public long mDirtyFlags = -1L;

    public GridPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private GridPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the included bar is the one observed field, seen as localFieldId 0
        // in onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
                , (app.ui.binding.ContentBinding) bindings[3]
                , (android.widget.GridView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
        );
        // Tags are cleared only on the views outside sViewsWithIds (indices 0 to 2).
        this.addFileView.setTag(null);
        this.exportFileView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Overwrites the -1 field initializer with 16 (0x10). That value matches all three masks
        // in executeBindings, so the first flush does all the work.
        invalidateAll();
    }

    /**
     * Invalidates all binding expressions and requests a new rebind to refresh UI.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16;
        }
        // The child is invalidated along with this binding so a full refresh also reaches the bar.
        includedBinding.invalidateAll();
        requestRebind();
    }

    /**
     * @return true if any {@link ViewDataBinding}s have pending updates.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only the included binding (localFieldId 0) is handled.
                return onChangeIncludedBinding((app.ui.binding.ContentBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludedBinding(app.ui.binding.ContentBinding includedBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // 0x1 appears in no executeBindings mask; it only marks the binding
                        // pending until the next flush.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setToolbarHandler(AudioBaseView itemBean) {
        this.itemBean = itemBean;
        synchronized(this) {
            // Bit layout: 0x2 itemBean, 0x4 pageBean, 0x8 gridBean, 0x10 full invalidate. Example:
            // flags 0x2 give 0x2 & 0x12 ≠ 0, so only the child's setItem runs, because 0x2 & 0x18
            // and 0x2 & 0x14 are both zero.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setBean(BaseViewModel pageBean) {
        this.pageBean = pageBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setGridBean(FileAddListener gridBean) {
        this.gridBean = gridBean;
        synchronized(this) {
            // 0x8 is tested with mask 0x18, which rebuilds and reattaches both click listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }


    /**
     * Called to flush pending data bindings to the UI.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AudioBaseView itemBean = this.itemBean;
        BaseViewModel pageBean = this.pageBean;
        FileAddListener gridBean = this.gridBean;
        // The locals default to null, so a null gridBean hands null listeners to both views.
        OnClickListenerImpl1 beanAddFileAndroidViewViewOnClickListener = null;
        OnClickListenerImpl beanExportFileAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x18L) != 0) {
                if (gridBean != null) {
                    // read bean::addFile
                    beanAddFileAndroidViewViewOnClickListener = mBeanAddFileAndroidViewViewOnClickListener;
                    // Created on the first flush that has a gridBean and kept for later flushes.
                    if (beanAddFileAndroidViewViewOnClickListener == null) {
                        beanAddFileAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        mBeanAddFileAndroidViewViewOnClickListener = beanAddFileAndroidViewViewOnClickListener;
                    }
                    // On later flushes only the target changes; the cached object is reused.
                    beanAddFileAndroidViewViewOnClickListener.value = gridBean;
                    // read bean::exportFile
                    beanExportFileAndroidViewViewOnClickListener = mBeanExportFileAndroidViewViewOnClickListener;
                    if (beanExportFileAndroidViewViewOnClickListener == null) {
                        beanExportFileAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mBeanExportFileAndroidViewViewOnClickListener = beanExportFileAndroidViewViewOnClickListener;
                    }
                    beanExportFileAndroidViewViewOnClickListener.value = gridBean;
                }
        }
        // Uses the same 0x18 test, so listeners are attached exactly when they were recomputed
        // above.
        if ((dirtyFlags & 0x18L) != 0) {
            CommonUtils.setClickListener(this.addFileView, beanAddFileAndroidViewViewOnClickListener);
            CommonUtils.setClickListener(this.exportFileView, beanExportFileAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                            // 0x12 means itemBean changed or a full invalidate is pending.
                            includedBinding.setItem(itemBean);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                            // 0x14 means pageBean changed or a full invalidate is pending.
                            includedBinding.setBean(pageBean);
        }
        // Flushes the child after the pushes so the bar shows the new values in this same pass.
        ViewDataBinding.executeBindingsOn(includedBinding);
    }
    /**
     * Forwards clicks to value.exportFile. Value is non-null whenever this object is attached,
     * since it is handed out only after being set from a non-null gridBean.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public FileAddListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.exportFile(arg0); 
        }
    }
    /**
     * Forwards clicks to value.addFile, under the same rules as OnClickListenerImpl.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public FileAddListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addFile(arg0); 
        }
    }
}
