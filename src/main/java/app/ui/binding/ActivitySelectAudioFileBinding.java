/*
 * Connects the select-audio screen's layout to three inputs kept in superclass fields: a base view
 * and a view model that are forwarded to the included title bar, and an export listener that is
 * wrapped into click listeners for two text views. Each typed setter stores its input, sets one
 * dirty bit and requests a rebind. executeBindings later takes a snapshot of the bits, clears them
 * under the lock and refreshes only the views whose bits are set; it then flushes the title bar's
 * own pending bindings. The constructor maps the inflated views into a five-slot array and calls
 * invalidateAll, so the first pass binds everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xunda.pdf.tool.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.file.action.FileExportListener;
import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;

/**
 * Binds activity_select_audio_file: the list of local audio files, the import and system-picker
 * buttons (export listener) and the included title bar (base view, view model).
 */
public class ActivitySelectAudioFileBinding extends BaseFileListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: the root in slot 0 includes the title bar layout, and its binding
        // lands in slot 1, which the constructor hands to the superclass.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[] {"layout_activity_tool_bar"},
                new int[] {1},
                new int[] {R.layout.layout_activity_tool_bar});
        sViewsWithIds = new SparseIntArray();
        // The recycler view has an id but no binding expressions, so it is only located and stored
        // in slot 2 for the superclass.
        sViewsWithIds.put(R.id.file_smrecyclerview, 2);
    }

    public final LinearLayout mboundView0;
    public final TextView mboundView3;
    public final TextView mboundView4;
    /**
     * Listener wrappers are created on first need and reused on later passes; each pass points
     * them at the current export listener. Dirty bits in mDirtyFlags: 0x1 title bar field change,
     * 0x2 base view, 0x4 view model, 0x8 export listener, 0x10 invalidate all.
     */
    public OnClickListenerImpl mExportListenerExportFileAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mExportListenerOpenSystemFileSelectAndroidViewViewOnClickListener;
    // bit field
    public long mDirtyFlags = -1L;

    public ActivitySelectAudioFileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivitySelectAudioFileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the included title bar is observed as local field 0,
        // which onFieldChange routes to onChangeIncludedTitleBar.
        super(bindingComponent, root, 1
                , (ContentBinding) bindings[1]
                , (SwipeRecyclerView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Starting with the invalidate bit set makes the first executeBindings pass bind all three
        // inputs even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, because 0x10 is part of every mask tested in
            // executeBindings (0x12, 0x14, 0x18) and so forces a full pass on its own.
            mDirtyFlags = 0x10L;
        }
        includedTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts, since executeBindings flushes it.
        if (includedTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled here, so callers must use the typed setters; a generic
        // setVariable call always reports false.
        return false;
    }

    @Override
    public void setBaseView(AudioBaseView baseView) {
        // The input is stored in the superclass field transferSummary, and bit 0x2 selects the
        // title bar handler update in executeBindings.
        this.transferSummary = baseView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        this.transferItem = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setExportListener(FileExportListener exportListener) {
        this.fileListViewModel = exportListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedTitleBar((ContentBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeIncludedTitleBar(ContentBinding includedTitleBar, int fieldId) {
        // Only fieldId 0, a whole-object change, marks bit 0x1. That bit keeps hasPendingBindings
        // true until the next pass, and no block in executeBindings tests it.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a setter running during this pass
            // sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AudioBaseView baseView = this.transferSummary;
        BaseViewModel viewModel = this.transferItem;
        FileExportListener exportListener = this.fileListViewModel;
        OnClickListenerImpl exportFileListener = null;
        OnClickListenerImpl1 openSystemFileSelectListener = null;

        // The mask 0x12 is the base-view bit or the invalidate bit. For example, after only
        // setExportListener the flags are 0x8: 0x8 & 0x12 and 0x8 & 0x14 are both 0, so only the
        // click block below runs.
        if ((dirtyFlags & 0x12L) != 0) {
            this.includedTitleBar.setHandler(baseView);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.includedTitleBar.setBean(viewModel);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // With a null listener both locals stay null, and the two views' click listeners are
            // cleared.
            if (exportListener != null) {
                exportFileListener = (((mExportListenerExportFileAndroidViewViewOnClickListener == null) ? (mExportListenerExportFileAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mExportListenerExportFileAndroidViewViewOnClickListener).setValue(exportListener));
                openSystemFileSelectListener = (((mExportListenerOpenSystemFileSelectAndroidViewViewOnClickListener == null) ? (mExportListenerOpenSystemFileSelectAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mExportListenerOpenSystemFileSelectAndroidViewViewOnClickListener).setValue(exportListener));
            }
            this.mboundView3.setOnClickListener(openSystemFileSelectListener);
            this.mboundView4.setOnClickListener(exportFileListener);
        }
        // The title bar binding's own pending work runs on every pass, after the handler and bean
        // above have been set on it.
        executeBindingsOn(includedTitleBar);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private FileExportListener value;

        /**
         * This returns itself only when given a listener, so onClick can dereference value without
         * a check; the wrapper is attached to mboundView4 and calls exportFile.
         */
        public OnClickListenerImpl setValue(FileExportListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.exportFile(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private FileExportListener value;

        /**
         * This follows the same pattern as OnClickListenerImpl but forwards to
         * openSystemFileSelect; it is attached to mboundView3.
         */
        public OnClickListenerImpl1 setValue(FileExportListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.openSystemFileSelect(arg0);
        }
    }
}
