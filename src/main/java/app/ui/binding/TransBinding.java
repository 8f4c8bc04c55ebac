/*
 * Binds the transfer screen through three variables, a summary, an item and a handler, each set by
 * a setter that stores it, sets its dirty bit (2, 4 or 8) and requests a rebind. executeBindings
 * takes and clears the flags under the lock. It passes the summary and the item to the included
 * title bar when their bits or full invalidation (16) are set, and it attaches the share and
 * convert-to-file listeners when the handler bit or 16 is set. Bit 1 comes from changes on the
 * included title bar, which is the one local field.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.log.CommonUtils;
import com.xunda.pdf.tool.R;

import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;
import app.download.ui.PreviewFileListener;

public class TransBinding extends BaseTransBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        // The toolbar include is slot 3, and the content view and text view are found by id as
        // slots 4 and 5, so only slots 0 to 2 have tags to clear.
        VIEW_IDS = d.d.a.a.BindingIdTables.withIncludes(INCLUDES, 0, new String[]{"layout_activity_tool_bar"}, new int[]{3}, new int[]{R.layout.layout_activity_tool_bar});
        VIEW_IDS.put(R.id.content_view, 4);
        VIEW_IDS.put(R.id.tx_trans, 5);
    }

    public long dirtyFlags = -1L;

    /**
     * These listeners are created on the first pass that has a handler, then reused with only
     * their handler reference changed.
     */
    public TransBinding.ShareClickListener shareClickListener;
    public TransBinding.TransToFileClickListener transToFileClickListener;

    public TransBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private TransBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order differs from the parameter order: slot 3 is the title bar, 4 the content
        // view, 2 share, 1 convert to file, and 0, the root, is the item layout.
        super(bindingComponent, root, 1, (ContentBinding) bindings[3], (LinearLayout) bindings[4],
                (LinearLayout) bindings[2], (LinearLayout) bindings[1], (LinearLayout) bindings[0],
                (TextView) bindings[5]);

        shareLayout.setTag(null);
        transToFileLayout.setTag(null);
        itemLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AudioBaseView transferSummary = this.transferSummary;
        BaseViewModel transferItem = this.transferItem;
        PreviewFileListener transferHandler = this.transferHandler;
        // Each mask pairs one variable's bit with the invalidation bit 16; for example, 0x12 means
        // summary (2) or 16.
        long summaryFlags = dirtyFlags & 0x12L;
        long itemFlags = dirtyFlags & 0x14L;
        TransBinding.ShareClickListener shareClickListener = null;
        long handlerFlags = dirtyFlags & 0x18L;
        TransBinding.TransToFileClickListener transToFileClickListener;
        // For example, setTransferHandler(h) sets bit 8, so handlerFlags is 8 and both listeners
        // get value h and are attached. After setTransferHandler(null) both locals stay null and
        // the layouts get null listeners.
        if (handlerFlags != 0L && transferHandler != null) {
            if (this.shareClickListener == null) {
                shareClickListener = new TransBinding.ShareClickListener();
                this.shareClickListener = shareClickListener;
            } else {
                shareClickListener = this.shareClickListener;
            }

            shareClickListener.value = transferHandler;
            if (this.transToFileClickListener == null) {
                transToFileClickListener = new TransBinding.TransToFileClickListener();
                this.transToFileClickListener = transToFileClickListener;
            } else {
                transToFileClickListener = this.transToFileClickListener;
            }

            transToFileClickListener.value = transferHandler;
        } else {
            // shareClickListener already starts as null, so only this one is cleared.
            transToFileClickListener = null;
        }

        if (summaryFlags != 0L) {
            this.includedTitleBar.bindTitle(transferSummary);
        }

        if (itemFlags != 0L) {
            this.includedTitleBar.bindTitle(transferItem);
        }

        if (handlerFlags != 0L) {
            CommonUtils.setClickListener(this.shareLayout, shareClickListener);
            CommonUtils.setClickListener(this.transToFileLayout, transToFileClickListener);
        }

        // Runs the included title bar's pending bindings after it has received this pass's values.
        ViewDataBinding.executeBindingsOn(this.includedTitleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included title bar also counts, so the pair is reported as settled
        // only when both are clean.
        if (this.includedTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onIncludedTitleBarChange((ContentBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is part of all three masks, so the next pass rebinds the title bar with both
            // variables and reattaches the listeners.
            this.dirtyFlags = 16L;
        }

        this.includedTitleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setTransferSummary(AudioBaseView transferSummary) {
        this.transferSummary = transferSummary;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        // Only bit 2 is set, so the next pass hands the summary to the title bar and leaves the
        // item and the listeners unchanged.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setTransferItem(BaseViewModel transferItem) {
        this.transferItem = transferItem;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setTransferHandler(PreviewFileListener transferHandler) {
        this.transferHandler = transferHandler;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    public final boolean onIncludedTitleBarChange(ContentBinding binding, int fieldId) {
        // No mask in executeBindings reads bit 1; it keeps hasPendingBindings true until the next
        // pass.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }

        return false;
    }

    /**
     * Forwards clicks to the handler's transToOtherFile method; its value is filled in by
     * executeBindings before the listener is attached.
     */
    public static class TransToFileClickListener implements View.OnClickListener {
        public PreviewFileListener value;

        public TransToFileClickListener() {
        }

        @Override
        public void onClick(View view) {
            this.value.transToOtherFile(view);
        }

    }

    /**
     * Forwards clicks on the share layout to the handler's share method, using the handler set
     * during the last pass.
     */
    public static class ShareClickListener implements View.OnClickListener {
        public PreviewFileListener value;

        public ShareClickListener() {
        }

        @Override
        public void onClick(View view) {
            this.value.share(view);
        }

    }


}
