/*
 * Binds the split screen: a root layout, an action button, an empty-state layout, the split action
 * text and an included title bar, with the recycler view found by id. Bit 1 marks the observable
 * at local field 0, bit 2 the title bar and bit 16 full invalidation, and bits 4 and 8 are also
 * read by the masks. executeBindings takes and clears the flags under the lock. It attaches
 * listeners when 0x18 is set, rebinds the title bar with the model when 0x14 is set, and sets the
 * empty layout's visibility when 0x15 is set, then runs the title bar's own bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.log.CommonUtils;
import com.xunda.pdf.tool.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.audio.base.AudioModel;
import app.audio.contract.AudioContract;

public class SplitBinding extends BaseSplitBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        // The toolbar include takes slot 4, and the recycler view is found by id in slot 5 and
        // passed on without having its tag cleared.
        VIEW_IDS = d.d.a.a.BindingIdTables.withIncludes(INCLUDES, 0, new String[]{"layout_activity_tool_bar"}, new int[]{4}, new int[]{R.layout.layout_activity_tool_bar});
        VIEW_IDS.put(R.id.file_smrecyclerview, 5);
    }

    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;
    public final Button btnAction;
    public final RelativeLayout layoutEmpty;
    /**
     * These listeners are created on the first pass that has a handler and are reused on later
     * passes.
     */
    public SplitBinding.PrimaryClickListener buttonListener;
    public SplitBinding.SecondaryClickListener tvSplitActionListener;

    public SplitBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private SplitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are used: 0 for the empty-state observable and 1 for the title bar.
        super(bindingComponent, root, 2, (TextView) bindings[3], (ContentBinding) bindings[4],
                (SwipeRecyclerView) bindings[5]);
        this.tvSplitAction.setTag(null);
        this.layoutEmpty = (RelativeLayout) bindings[2];
        this.layoutEmpty.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnAction = (Button) bindings[1];
        this.btnAction.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AudioModel splitViewModel = this.splitViewModel;
        AudioContract splitHandler = this.splitHandler;
        int emptyVisibility = 0;
        SplitBinding.SecondaryClickListener secondaryListener = null;
        PrimaryClickListener primaryListener;

        // 0x15 means invalidation (16), bit 4 or the observable (1). For example, right after
        // invalidateAll the flags are 16, so this block runs and the empty layout below gets
        // visibility 8, which is View.GONE.
        long visibilityFlags = dirtyFlags & 0x15L;
        if (visibilityFlags != 0L) {
            if (splitViewModel != null) {
                throw null;
            }

            // Passing null removes whatever observable local field 0 was watching.
            this.updateRegistration(0, (ObservableBoolean) null);
            if (visibilityFlags != 0L) {
                dirtyFlags |= 0x20L;
            }

            emptyVisibility = 8;
        }

        long handlerFlags = dirtyFlags & 0x18L;
        // Listeners are built only when a handler exists; withHandler returns the listener itself
        // for a non-null handler and null otherwise.
        if (handlerFlags != 0L && splitHandler != null) {
            SplitBinding.SecondaryClickListener secondary;
            if (this.tvSplitActionListener == null) {
                secondary = new SplitBinding.SecondaryClickListener();
                this.tvSplitActionListener = secondary;
            } else {
                secondary = this.tvSplitActionListener;
            }

            secondaryListener = secondary.withHandler(splitHandler);
            SplitBinding.PrimaryClickListener primary;
            if (this.buttonListener == null) {
                primary = new SplitBinding.PrimaryClickListener();
                this.buttonListener = primary;
            } else {
                primary = this.buttonListener;
            }

            primaryListener = primary.withHandler(splitHandler);
        } else {
            // secondaryListener is already null from its declaration, so only the primary listener
            // needs clearing here.
            primaryListener = null;
        }

        // This runs on invalidation or bit 8 even with a null handler, in which case both views
        // get null listeners and the title bar gets the null handler.
        if (handlerFlags != 0L) {
            CommonUtils.setClickListener(this.tvSplitAction, secondaryListener);
            this.includedTitleBar.bindTitle(splitHandler);
            CommonUtils.setClickListener(this.btnAction, primaryListener);
        }

        // 0x14 means invalidation (16) or bit 4.
        if ((dirtyFlags & 0x14L) != 0L) {
            this.includedTitleBar.bindTitle(splitViewModel);
        }

        if ((dirtyFlags & 0x15L) != 0L) {
            this.layoutEmpty.setVisibility(emptyVisibility);
        }

        ViewDataBinding.executeBindingsOn(this.includedTitleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includedTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onEmptyVisibilityChange((ObservableBoolean) object, fieldId);
            case 1:
                return this.onIncludedTitleBarChange((ContentBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 lies in all three masks, so the next pass rebinds the listeners, the title and
            // the empty-state visibility.
            this.dirtyFlags = 16L;
        }

        this.includedTitleBar.invalidateAll();
        this.requestRebind();
    }

    /**
     * Sets bit 1, which only the 0x15 mask reads.
     */
    public final boolean onEmptyVisibilityChange(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }

        return false;
    }

    /**
     * No mask reads bit 2; it only keeps hasPendingBindings true until the next pass.
     */
    public final boolean onIncludedTitleBarChange(ContentBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }

        return false;
    }

    public static class PrimaryClickListener implements View.OnClickListener {

        public PrimaryClickListener() {
        }

        /**
         * Returns this listener when a handler is given and null when it is not; the handler
         * itself is not stored.
         */
        public SplitBinding.PrimaryClickListener withHandler(AudioContract handler) {
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            throw null;
        }

    }

    public static class SecondaryClickListener implements View.OnClickListener {

        public SecondaryClickListener() {
        }

        /**
         * Behaves like PrimaryClickListener.withHandler: it returns this for a non-null handler
         * and null otherwise.
         */
        public SplitBinding.SecondaryClickListener withHandler(AudioContract handler) {
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            throw null;
        }

    }

}
