/*
 * Binds a page made of a text field, a text view, a tab layout, a view pager and an included
 * content binding. Only the title state and item model are bound. Their setters set dirty bits 0x4
 * and 0x8 and request a rebind. executeBindings forwards whichever changed to the included
 * binding, then runs that binding's own pending work. invalidateAll sets bit 0x10, which both
 * masks contain.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.xunda.pdf.tool.R;

import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;
import app.audio.page.PageHandler;

public class SearchPageBinding extends SearchPageBindingBase {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // Six slots: 0 is the root LinearLayout, 1 the included layout, and 2 to 5 the views found
        // by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);

        VIEW_IDS = d.d.a.a.BindingIdTables.withIncludes(INCLUDES, 0, new String[]{"layout_activity_tool_bar"},
                new int[]{1}, new int[]{R.layout.layout_activity_tool_bar});
        VIEW_IDS.put(R.id.et_search_content_n, 2);
        VIEW_IDS.put(R.id.tv_search_n, 3);
        VIEW_IDS.put(R.id.tablayout, 4);
        VIEW_IDS.put(R.id.viewpager, 5);
    }

    public final LinearLayout rootLayout;

    // state
    public long dirtyFlags = -1;

    public SearchPageBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root,
                ViewDataBinding.mapBindings(_bindingComponent, _root, 6, INCLUDES, VIEW_IDS));
    }

    private SearchPageBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // One local field is watched: the included binding in slot 0, whose changes set bit 0x1.
        super(_bindingComponent, _root, 1,
                ((ContentBinding) bindings[1]),
                ((EditText) bindings[2]),
                ((TabLayout) bindings[4]),
                ((TextView) bindings[3]),
                ((ViewPager) bindings[5]));
        rootLayout = ((LinearLayout) bindings[0]);
        // The root's layout binding tag is cleared once it is stored.
        rootLayout.setTag(null);
        _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a change made during the pass is
            // kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AudioBaseView state = this.titleState;
        BaseViewModel model = this.itemModel;
        // For example, setTitleState sets 0x4 and 0x4 & 0x14 is nonzero, so only the state is
        // forwarded. After invalidateAll the flags are 0x10, and both blocks run, state first and
        // then item model.
        if ((dirtyFlags & 0x14L) != 0) {
            includedBinding.setModel(state);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            includedBinding.setModel(model);
        }
        // The included binding's pending work runs after it receives its models.
        executeBindingsOn(includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16;
        }
        // A full rebind also invalidates the included binding so it redraws its own views.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setTitleState(AudioBaseView titleState) {
        this.titleState = titleState;
        synchronized (this) {
            // The bit is set before the rebind is requested, so the coming pass sees it.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setItemModel(BaseViewModel itemModel) {
        this.itemModel = itemModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, the whole-object change, on slot 0 marks bit 0x1.
        switch (localFieldId) {
            case 0:
                return onIncludedChanged(((ContentBinding) object), fieldId);
        }
        return false;
    }

    public final boolean onIncludedChanged(ContentBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The handler is not stored, so it takes no part in executeBindings.
     */
    @Override
    public void setPageHandler(PageHandler handler) {
    }
}
