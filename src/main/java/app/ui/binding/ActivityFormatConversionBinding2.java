/*
 * Binds the format conversion screen. Each setter stores a variable, sets one dirty bit and
 * requests a rebind; executeBindings later copies only the dirty parts onto the views and the
 * included toolbar. The showEmpty observable is registered again on each pass, so its changes
 * arrive through onFieldChange and set their own bit. The bits are 0x2 showEmpty, 0x4
 * exportActions, 0x8 exportState, 0x10 audioBaseView, 0x20 viewModel and 0x40 full invalidate.
 * Every update block also tests 0x40.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xunda.pdf.tool.R;

import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;
import d.f.a.e.g.export.ExportActions;
import d.f.a.e.g.export.ExportState;

/**
 * Binds activity_format_conversion. Local field 1 is exportState.showEmpty, which shows the empty
 * view (with its record and import buttons) in place of the list.
 */
public class ActivityFormatConversionBinding2 extends ActivityFormatConversionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six views are mapped. The included toolbar layout sits at index 1 under the root at
        // index 0, which is why the private constructor casts bindings[1] to ContentBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[] {"layout_activity_tool_bar"},
                new int[] {1},
                new int[] {R.layout.layout_activity_tool_bar});
        sViewsWithIds = new SparseIntArray();
        // The list is found by its id and stored at index 2, the slot the private constructor
        // passes on as recyclerView.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public final LinearLayout mboundView0;
    public final TextView mboundView4;
    public final TextView mboundView5;
    /**
     * Cached click wrappers. Each is created on first use and then retargeted on later passes to
     * the current exportActions.
     */
    public OnClickListenerImpl mExportActionsToRecordAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mExportActionsExportFromPhoneAndroidViewViewOnClickListener;
    // bit field
    public long mDirtyFlags = -1L;

    public ActivityFormatConversionBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityFormatConversionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots, 0 and 1. Slot 1 carries showEmpty.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[2]
                , (ContentBinding) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.layoutEmpty.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. With no variables set, this gives the null defaults: list
        // visible, empty view gone, and no click listeners on the two buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x40 alone is enough because every block in executeBindings
            // tests it.
            mDirtyFlags = 0x40L;
        }
        // The toolbar is invalidated as well, since it is bound in the same pass through
        // executeBindingsOn.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, so waiting on this binding also
        // waits for the toolbar.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so variables reach this binding only through the typed
        // setters.
        return false;
    }

    @Override
    public void setExportActions(ExportActions exportActions) {
        this.exportActions = exportActions;
        synchronized(this) {
            // Each setter ORs in its own bit, so several setter calls before the next pass
            // collapse into one rebind.
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setExportState(ExportState exportState) {
        this.exportState = exportState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setAudioBaseView(AudioBaseView audioBaseView) {
        this.audioBaseView = audioBaseView;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (field id 0) on slot 0 or 1 marks anything dirty. The bit is
        // 1 shifted by the slot, so a showEmpty change on slot 1 sets 0x2. Returning true asks for
        // a rebind.
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs during binding
            // then sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExportActions exportActions = this.exportActions;
        ExportState exportState = this.exportState;
        AudioBaseView audioBaseView = this.audioBaseView;
        BaseViewModel viewModel = this.viewModel;
        ObservableBoolean showEmpty = null;
        OnClickListenerImpl toRecordListener = null;
        OnClickListenerImpl1 exportFromPhoneListener = null;

        // 0x4a is 0x40 | 0x8 | 0x2: a full invalidate, a new exportState, or a showEmpty change.
        if ((dirtyFlags & 0x4aL) != 0) {
            if (exportState != null) {
                showEmpty = exportState.showEmpty;
            }
            // Registering slot 1 again stops listening to any earlier showEmpty and listens to the
            // current one. When exportState is null, it listens to nothing.
            updateRegistration(1, showEmpty);
            // A missing exportState or showEmpty counts as not empty. For example, showEmpty true
            // gives layoutEmpty VISIBLE and recyclerView GONE, and false gives the reverse.
            boolean empty = showEmpty != null && showEmpty.get();
            this.layoutEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
            this.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
        // 0x44 covers a full invalidate or a new exportActions. With exportActions null, both
        // listeners stay null and the two buttons lose their click listeners.
        if ((dirtyFlags & 0x44L) != 0) {
            if (exportActions != null) {
                toRecordListener = (((mExportActionsToRecordAndroidViewViewOnClickListener == null) ? (mExportActionsToRecordAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mExportActionsToRecordAndroidViewViewOnClickListener).setValue(exportActions));
                exportFromPhoneListener = (((mExportActionsExportFromPhoneAndroidViewViewOnClickListener == null) ? (mExportActionsExportFromPhoneAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mExportActionsExportFromPhoneAndroidViewViewOnClickListener).setValue(exportActions));
            }
            this.mboundView4.setOnClickListener(toRecordListener);
            this.mboundView5.setOnClickListener(exportFromPhoneListener);
        }
        // 0x50 and 0x60 pass audioBaseView and viewModel to the toolbar only when that variable,
        // or everything, changed.
        if ((dirtyFlags & 0x50L) != 0) {
            this.toolbarLayout.setHandler(audioBaseView);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.toolbarLayout.setBean(viewModel);
        }
        // Runs the toolbar's own pending bindings after its variables were set above, in this same
        // pass.
        executeBindingsOn(toolbarLayout);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private ExportActions value;

        public OnClickListenerImpl setValue(ExportActions value) {
            this.value = value;
            // Returns null for a null target, so the view is left with no listener rather than one
            // with nothing to call.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.toRecord(arg0);
        }
    }

    /**
     * Same wrapper shape as OnClickListenerImpl, but a click goes to exportFromPhone instead of
     * toRecord.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private ExportActions value;

        public OnClickListenerImpl1 setValue(ExportActions value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.exportFromPhone(arg0);
        }
    }
}
