/*
 * Binds a page with an icon, a title, a container, an action button, an included content binding
 * and a RecyclerView. Observable callbacks and invalidateAll record work as bits in dirtyFlags.
 * executeBindings takes and clears those bits under the object lock and updates only the views
 * whose mask overlaps them. It then runs the included binding's own pending work. invalidateAll
 * sets bit 0x40, which every mask in executeBindings contains, so the constructor's call makes the
 * first pass apply everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.log.CommonUtils;
import com.xunda.pdf.tool.R;

import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;
import app.audio.split.AudioSplitConfig;
import app.audio.split.SplitTaskView;

public class PaymentListBinding extends PageBindingBase {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    public final LinearLayout rootLayout;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final RelativeLayout rlContainer;
    public final Button btnAction;

    public ShowClickListener showListener;
    public HideClickListener hideListener;
    public RetryClickListener retryListener;

    static {
        // Seven bound-view slots: 0 to 4 are the views captured in the constructor, 5 is the
        // included layout and 6 is the RecyclerView found by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);

        VIEW_IDS = d.d.a.a.BindingIdTables.withIncludes(INCLUDES, 0, new String[]{"layout_activity_tool_bar"},
                new int[]{5}, new int[]{R.layout.layout_activity_tool_bar});

        VIEW_IDS.put(R.id.recyclerView, 6);
    }

    /**
     * Starts at -1, so the binding counts as pending until the first executeBindings clears it.
     */
    public long dirtyFlags = -1;

    public PaymentListBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root,
                ViewDataBinding.mapBindings(_bindingComponent, _root, 7, INCLUDES, VIEW_IDS));
    }

    private PaymentListBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Two local fields are watched, matching onFieldChange: slot 0 holds an ObservableBoolean
        // and slot 1 holds the included binding.
        super(_bindingComponent, _root, 2,
                ((ContentBinding) bindings[5]),
                ((RecyclerView) bindings[6]));
        rootLayout = ((LinearLayout) bindings[0]);
        // Once each mapped view is stored, its layout binding tag is cleared.
        rootLayout.setTag(null);
        ivIcon = ((ImageView) bindings[1]);
        ivIcon.setTag(null);
        tvTitle = ((TextView) bindings[2]);
        tvTitle.setTag(null);
        rlContainer = ((RelativeLayout) bindings[3]);
        rlContainer.setTag(null);
        btnAction = ((Button) bindings[4]);
        btnAction.setTag(null);
        // Tags the root with this binding so the library's lookup from a root view finds it.
        _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a change that arrives during this pass
        // marks new work instead of being wiped when the pass ends.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AudioSplitConfig model = this.settingsModel;
        AudioBaseView state = this.titleState;
        BaseViewModel model1 = this.itemModel;

        SplitTaskView model2 = this.viewModel;
        int gone = 0;

        RetryClickListener viewModel22 = null;
        HideClickListener viewModel2 = null;
        ShowClickListener viewModel21 = null;

        // Mask 0x45 covers bit 0x1 (the watched boolean changed), bit 0x4 and bit 0x40
        // (invalidateAll). For example, after invalidateAll the flags are 0x40 and 0x40 & 0x45 is
        // nonzero. With no settings model, this block then leaves gone at 8 (View.GONE) for
        // rlContainer below.
        if ((dirtyFlags & 0x45L) != 0) {
            if (model != null) {
                throw null;
            }
            // Registering null in slot 0 drops any observable watched there.
            updateRegistration(0, (ObservableBoolean) null);

            if ((dirtyFlags & 0x45L) != 0) {
                dirtyFlags |= 0x80L;
            }

            gone = 8;
        }
        // The three listener objects are created once and then reused. Each bind call returns the
        // listener itself for a non-null view model and null otherwise, so a null view model hands
        // null to all three views below.
        if ((dirtyFlags & 0x60L) != 0) {
            if (model2 != null) {
                if (showListener == null) {
                    showListener = new ShowClickListener();
                }
                viewModel21 = showListener.bindShow(model2);
                if (hideListener == null) {
                    hideListener = new HideClickListener();
                }
                viewModel2 = hideListener.bindHide(model2);
                if (retryListener == null) {
                    retryListener = new RetryClickListener();
                }
                viewModel22 = retryListener.bindRetry(model2);
            }
        }
        // Bit 0x8 forwards the title state to the included binding, and bit 0x10 forwards the item
        // model; a full invalidate does both, state first.
        if ((dirtyFlags & 0x48L) != 0) {
            includedBinding.setModel(state);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            includedBinding.setModel(model1);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            CommonUtils.setClickListener(ivIcon, viewModel22);
            CommonUtils.setClickListener(tvTitle, viewModel2);
            CommonUtils.setClickListener(btnAction, viewModel21);
        }
        // The container gets the visibility computed in the first block only when that block ran.
        if ((dirtyFlags & 0x45L) != 0) {
            rlContainer.setVisibility(gone);
        }
        // Runs the included binding's pending work after it has received its models.
        executeBindingsOn(includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 64;
        }
        // The included binding is invalidated as well, so a full rebind reaches its views.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is the whole-object change. For both slots, only that id sets a bit and
        // returns true; any other fieldId is ignored.
        switch (localFieldId) {
            case 0:
                return onEnabledChanged(((ObservableBoolean) object), fieldId);
            case 1:
                return onIncludedChanged(((ContentBinding) object), fieldId);
        }
        return false;
    }

    public final boolean onEnabledChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onIncludedChanged(ContentBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public static class ShowClickListener implements View.OnClickListener {
        /**
         * Returns this listener when the view model is present and null otherwise; the value
         * itself is not stored.
         */
        public ShowClickListener bindShow(SplitTaskView value) {
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            throw null;
        }
    }

    public static class HideClickListener implements View.OnClickListener {
        public HideClickListener bindHide(SplitTaskView value) {
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            throw null;
        }
    }

    public static class RetryClickListener implements View.OnClickListener {
        public RetryClickListener bindRetry(SplitTaskView value) {
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            throw null;
        }
    }

}
