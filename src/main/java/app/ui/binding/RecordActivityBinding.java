/*
 * Data binding for the recording screen. It binds a root layout and a play-controls layout itself
 * and passes share and record data to an included toolbar binding. Each of the three setters
 * stores a bindable value, sets a dirty bit, notifies observers and requests a rebind;
 * executeBindings then applies only the parts whose bits are set. Local field 0 watches the play
 * state's loading flag and field 1 watches the included binding. The loading flag decides whether
 * the play controls are shown.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.cut.LoadingHolder;
import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;
import com.xunda.pdf.tool.R;
import d.d.a.a.BindingIdTables;

public class RecordActivityBinding extends RecordBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout layoutPlayControls;

    public long dirtyFlags = -1L;

    static {
        // There are five slots in all. Slot 2 is filled by the included toolbar layout, and slots
        // 3 and 4 by the recycler view and record button ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sViewsWithIds = BindingIdTables.withIncludes(sIncludes, 0,new String[]{"layout_activity_tool_bar"},new int[]{2},new int[]{R.layout.layout_activity_tool_bar});
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.bt_to_record, 4);
    }

    public RecordActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RecordActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared, one for each watched object handled in onFieldChange.
        super(bindingComponent, root, 2, (Button) bindings[4], (ContentBinding) bindings[2], (RecyclerView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutPlayControls = (RelativeLayout) bindings[1];
        this.layoutPlayControls.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * fieldId 0 means the whole observable changed. Bit 0x1 is one of the bits in the 0x25 mask
     * that controls visibility.
     */
    public final boolean onPlayStateChanged(ObservableBoolean model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 is in none of the masks tested in executeBindings, so it only makes
     * hasPendingBindings return true.
     */
    public final boolean onIncludeChanged(ContentBinding model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings runs that
        // binding as part of this pass.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask tested in executeBindings (0x25, 0x28, 0x30), so a full
            // invalidation reapplies visibility, share data and record data.
            dirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so it also rebinds from scratch.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPlayStateChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onIncludeChanged((ContentBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setPlayState(@Nullable LoadingHolder playState) {
        this.playState = playState;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Observers of this property are notified before the rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setShareData(@Nullable AudioBaseView shareData) {
        this.shareData = shareData;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setRecordData(@Nullable BaseViewModel recordData) {
        this.recordData = recordData;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoadingHolder playState = this.playState;
        int playStateVisibility = 0;
        ObservableBoolean playStateLoading = null;
        AudioBaseView shareData = this.shareData;
        BaseViewModel recordData = this.recordData;

        if ((dirtyFlags & 0x25L) != 0) {


            if (playState != null) {
                // read playState.loading
                playStateLoading = playState.loading;
            }
            // Registering local field 0 again on each relevant pass moves observation to the
            // current loading object, or stops it when playState or its loading flag is null.
            updateRegistration(0, playStateLoading);

            // A null play state or loading flag counts as not loading, so the controls are hidden.
            boolean playStateLoadingValue = false;
            if (playStateLoading != null) {
                // read playState.loading.get()
                playStateLoadingValue = playStateLoading.get();
            }
            // Bits 0x80 and 0x40 record which branch of the visibility choice was taken. They are
            // set only on the local copy.
            if((dirtyFlags & 0x25L) != 0) {
                if(playStateLoadingValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read playState.loading.get() ? View.VISIBLE : View.GONE
            playStateVisibility = playStateLoadingValue ? View.VISIBLE : View.GONE;
        }
        // For example, after setShareData the flags hold 0x8. That matches 0x28 but neither 0x25
        // nor 0x30, so only the toolbar's share data is updated.
        if ((dirtyFlags & 0x28L) != 0) {

            this.contentBinding.setShareData(shareData);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.contentBinding.setRecordData(recordData);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.layoutPlayControls.setVisibility(playStateVisibility);
        }
        // Runs the included binding's own pending bindings in this pass, after its inputs have
        // been set above.
        ViewDataBinding.executeBindingsOn(contentBinding);
    }
}
